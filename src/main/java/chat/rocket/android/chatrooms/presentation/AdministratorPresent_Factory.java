/*
 * Constructs AdministratorPresent instances from its AdministratorContact.View, the current server
 * String, a LocalRepository and a RocketChatClientFactory. get() hands the stored providers to
 * provideInstance, which reads each one once and invokes the constructor. create() just stores
 * providers, whereas newAdministratorPresent accepts finished values. Every get() therefore
 * returns a new presenter rather than a shared one.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.chatrooms.viewmodel.AdministratorContact;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdministratorPresent_Factory implements Factory<AdministratorPresent> {
  private final Provider<AdministratorContact.View> viewProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Holding providers instead of values defers every lookup until get(), so building the factory
   * never forces the view or the repository into existence.
   */
  public AdministratorPresent_Factory(Provider<AdministratorContact.View> viewProvider,
      Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.currentServerProvider = currentServerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AdministratorPresent get() {
    return provideInstance(viewProvider, currentServerProvider, localRepositoryProvider, factoryProvider);
  }

  public static AdministratorPresent provideInstance(
      Provider<AdministratorContact.View> viewProvider, Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    // Providers are read left to right in constructor order. Each has a distinct type, so
    // reordering them here would fail to compile rather than swap values silently.
    return new AdministratorPresent(viewProvider.get(), currentServerProvider.get(), localRepositoryProvider.get(), factoryProvider.get());
  }

  public static AdministratorPresent_Factory create(
      Provider<AdministratorContact.View> viewProvider,
      Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    return new AdministratorPresent_Factory(viewProvider, currentServerProvider, localRepositoryProvider, factoryProvider);
  }

  public static AdministratorPresent newAdministratorPresent(AdministratorContact.View view,
      String currentServer, LocalRepository localRepository, RocketChatClientFactory factory) {
    // Direct path for callers that already hold all four values. No providers are involved, and no
    // null checks are made.
    return new AdministratorPresent(view, currentServer, localRepository, factory);
  }
}
