/*
 * Supplies the ChatRoomDao: get() reads the DatabaseManager from its provider, lets the module
 * call chatRoomDao() on it and checks that the result is not null. Nothing is cached in this
 * class, so each get() repeats both the provider call and the lookup.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideChatRoomDaoFactory implements Factory<ChatRoomDao> {
  private final ChatRoomsFragmentModule module;

  private final Provider<DatabaseManager> managerProvider;

  public ChatRoomsFragmentModule_ProvideChatRoomDaoFactory(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChatRoomDao get() {
    return provideInstance(module, managerProvider);
  }

  public static ChatRoomDao provideInstance(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    // The manager is resolved only now, at get() time, not when the factory is built, so creating
    // the factory touches no database.
    return proxyProvideChatRoomDao(module, managerProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideChatRoomDaoFactory create(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return new ChatRoomsFragmentModule_ProvideChatRoomDaoFactory(module, managerProvider);
  }

  public static ChatRoomDao proxyProvideChatRoomDao(
      ChatRoomsFragmentModule instance,
      DatabaseManager manager) {
    return Preconditions.checkNotNull(
        instance.provideChatRoomDao(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
