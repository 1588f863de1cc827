/*
 * Supplies the RocketChatClient of the current server. get() reads the RocketChatClientFactory and
 * the "currentServer" string from their providers, and the module asks the factory for the client
 * of requireCurrentServer(server). This class holds no client, so every get() repeats the lookup
 * through the factory. A null client fails checkNotNull with a NullPointerException.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.core.RocketChatClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideRocketChatClientFactory implements Factory<RocketChatClient> {
  private final ChatRoomsFragmentModule module;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Named currentServer binding; its value selects which server's client the factory returns.
   */
  private final Provider<String> currentServerProvider;

  public ChatRoomsFragmentModule_ProvideRocketChatClientFactory(
      ChatRoomsFragmentModule module,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.currentServerProvider = currentServerProvider;
  }

  @Override
  public RocketChatClient get() {
    return provideInstance(module, factoryProvider, currentServerProvider);
  }

  public static RocketChatClient provideInstance(
      ChatRoomsFragmentModule module,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    // Factory first, then the server string, both fetched now; the proxy's parameters differ in
    // type, so swapping them would not compile.
    return proxyProvideRocketChatClient(module, factoryProvider.get(), currentServerProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideRocketChatClientFactory create(
      ChatRoomsFragmentModule module,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    return new ChatRoomsFragmentModule_ProvideRocketChatClientFactory(
        module,
        factoryProvider,
        currentServerProvider);
  }

  public static RocketChatClient proxyProvideRocketChatClient(
      ChatRoomsFragmentModule instance,
      RocketChatClientFactory factory,
      String currentServer) {
    return Preconditions.checkNotNull(
        instance.provideRocketChatClient(factory, currentServer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
