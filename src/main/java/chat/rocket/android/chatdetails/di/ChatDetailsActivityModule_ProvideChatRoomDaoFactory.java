/*
 * Dagger factory for ChatRoomDao. Each get asks the DatabaseManager provider for a manager and
 * passes it to provideChatRoomDao on ChatDetailsActivityModule. Nothing is cached here, so every
 * get calls the module again.
 */
package chat.rocket.android.chatdetails.di;

import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.db.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsActivityModule_ProvideChatRoomDaoFactory
    implements Factory<ChatRoomDao> {
  private final ChatDetailsActivityModule module;

  private final Provider<DatabaseManager> managerProvider;

  public ChatDetailsActivityModule_ProvideChatRoomDaoFactory(
      ChatDetailsActivityModule module, Provider<DatabaseManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ChatRoomDao get() {
    return provideInstance(module, managerProvider);
  }

  public static ChatRoomDao provideInstance(
      ChatDetailsActivityModule module, Provider<DatabaseManager> managerProvider) {
    // Callers that already hold a module and a provider can use this static form to get a dao
    // without building a factory.
    return proxyProvideChatRoomDao(module, managerProvider.get());
  }

  public static ChatDetailsActivityModule_ProvideChatRoomDaoFactory create(
      ChatDetailsActivityModule module, Provider<DatabaseManager> managerProvider) {
    return new ChatDetailsActivityModule_ProvideChatRoomDaoFactory(module, managerProvider);
  }

  public static ChatRoomDao proxyProvideChatRoomDao(
      ChatDetailsActivityModule instance, DatabaseManager manager) {
    // A null dao from the module makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideChatRoomDao(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
