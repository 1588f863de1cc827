/*
 * Hands out the UserDao of the chat room fragment. get resolves the DatabaseManager provider and
 * asks ChatRoomFragmentModule.provideUserDao, which returns manager.userDao(). create and the
 * constructor only keep the module and provider, so the database manager is looked up no earlier
 * than the first get, and again on every later get.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomFragmentModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final ChatRoomFragmentModule module;

  private final Provider<DatabaseManager> managerProvider;

  public ChatRoomFragmentModule_ProvideUserDaoFactory(
      ChatRoomFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, managerProvider);
  }

  public static UserDao provideInstance(
      ChatRoomFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return proxyProvideUserDao(module, managerProvider.get());
  }

  public static ChatRoomFragmentModule_ProvideUserDaoFactory create(
      ChatRoomFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return new ChatRoomFragmentModule_ProvideUserDaoFactory(module, managerProvider);
  }

  public static UserDao proxyProvideUserDao(
      ChatRoomFragmentModule instance,
      DatabaseManager manager) {
    // A null from userDao() ends in NullPointerException with this message rather than a null
    // UserDao.
    return Preconditions.checkNotNull(
        instance.provideUserDao(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
