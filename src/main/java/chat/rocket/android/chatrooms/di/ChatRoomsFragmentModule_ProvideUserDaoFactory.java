/*
 * Supplies the UserDao: get() takes the DatabaseManager from its provider, lets the module call
 * userDao() on it, then null-checks the result. The static create builds the factory around a
 * module and a provider, while proxyProvideUserDao runs the module call alone for callers that
 * already hold the manager.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final ChatRoomsFragmentModule module;

  /**
   * Read only inside get(), so the manager is not needed until a DAO is requested.
   */
  private final Provider<DatabaseManager> managerProvider;

  public ChatRoomsFragmentModule_ProvideUserDaoFactory(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, managerProvider);
  }

  public static UserDao provideInstance(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return proxyProvideUserDao(module, managerProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideUserDaoFactory create(
      ChatRoomsFragmentModule module,
      Provider<DatabaseManager> managerProvider) {
    return new ChatRoomsFragmentModule_ProvideUserDaoFactory(module, managerProvider);
  }

  public static UserDao proxyProvideUserDao(
      ChatRoomsFragmentModule instance,
      DatabaseManager manager) {
    return Preconditions.checkNotNull(
        instance.provideUserDao(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
