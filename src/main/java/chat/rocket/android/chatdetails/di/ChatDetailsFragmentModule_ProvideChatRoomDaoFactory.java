/*
 * Supplies the chat details fragment's ChatRoomDao on demand. Each get() takes a DatabaseManager
 * from its provider, passes it to the module's provideChatRoomDao and rejects a null result. The
 * static create and proxy methods run the same path without a factory instance.
 */
package chat.rocket.android.chatdetails.di;

import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsFragmentModule_ProvideChatRoomDaoFactory implements Factory<ChatRoomDao> {
  private final ChatDetailsFragmentModule module;

  private final Provider<DatabaseManager> managerProvider;

  public ChatDetailsFragmentModule_ProvideChatRoomDaoFactory(
      ChatDetailsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChatRoomDao get() {
    return provideInstance(module, managerProvider);
  }

  public static ChatRoomDao provideInstance(
      ChatDetailsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    // The manager is read from its provider at call time, not at construction, so every get() asks
    // the provider again.
    return proxyProvideChatRoomDao(module, managerProvider.get());
  }

  public static ChatDetailsFragmentModule_ProvideChatRoomDaoFactory create(
      ChatDetailsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return new ChatDetailsFragmentModule_ProvideChatRoomDaoFactory(module, managerProvider);
  }

  public static ChatRoomDao proxyProvideChatRoomDao(
      ChatDetailsFragmentModule instance,
      DatabaseManager manager) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // an injection site.
    return Preconditions.checkNotNull(
        instance.provideChatRoomDao(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
