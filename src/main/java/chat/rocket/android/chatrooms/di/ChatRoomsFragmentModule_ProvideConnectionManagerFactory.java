/*
 * Supplies a ConnectionManager for the current server. get() pulls the ConnectionManagerFactory
 * and the "currentServer" string from their providers. The module's provideConnectionManager then
 * applies requireCurrentServer to the string and calls create on the factory. Only the returned
 * manager is null-checked; the server string, typed String here and String? in the module, goes
 * through unchecked.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.server.infrastructure.ConnectionManager;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final ChatRoomsFragmentModule module;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  /**
   * Provides the server URL bound under the name currentServer; its value is read afresh on every
   * get().
   */
  private final Provider<String> currentServerProvider;

  public ChatRoomsFragmentModule_ProvideConnectionManagerFactory(
      ChatRoomsFragmentModule module,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.currentServerProvider = currentServerProvider;
  }

  @Override
  public ConnectionManager get() {
    return provideInstance(module, factoryProvider, currentServerProvider);
  }

  public static ConnectionManager provideInstance(
      ChatRoomsFragmentModule module,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    // Arguments are resolved in declaration order, factory first, then the server string.
    return proxyProvideConnectionManager(
        module,
        factoryProvider.get(),
        currentServerProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideConnectionManagerFactory create(
      ChatRoomsFragmentModule module,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    return new ChatRoomsFragmentModule_ProvideConnectionManagerFactory(
        module,
        factoryProvider,
        currentServerProvider);
  }

  /**
   * Static entry that runs the module's method directly on values that are already resolved.
   */
  public static ConnectionManager proxyProvideConnectionManager(
      ChatRoomsFragmentModule instance,
      ConnectionManagerFactory factory,
      String currentServer) {
    return Preconditions.checkNotNull(
        instance.provideConnectionManager(factory, currentServer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
