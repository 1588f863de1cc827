/*
 * Builds AddAdministratorPresent objects from four bindings: the view, the current server String,
 * a LocalRepository and a RocketChatClientFactory. get() forwards the stored providers to
 * provideInstance, which reads each once and calls the presenter constructor. create() only wires
 * providers in, while newAddAdministratorPresent takes values the caller already holds. Nothing is
 * cached, so each get() yields a separate presenter.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAdministratorPresent_Factory implements Factory<AddAdministratorPresent> {
  private final Provider<AddAdministratorContact.View> viewProvider;

  /**
   * The server arrives through a plain String provider, so a presenter holds the string returned
   * when it was built and does not follow later changes to that binding.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory triggers no
   * dependency lookups; they all happen inside get().
   */
  public AddAdministratorPresent_Factory(Provider<AddAdministratorContact.View> viewProvider,
      Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.currentServerProvider = currentServerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AddAdministratorPresent get() {
    return provideInstance(viewProvider, currentServerProvider, localRepositoryProvider, factoryProvider);
  }

  public static AddAdministratorPresent provideInstance(
      Provider<AddAdministratorContact.View> viewProvider, Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    // Each provider is asked exactly once per presenter, in constructor order: view, server,
    // repository, client factory. Their types all differ, so a misplaced argument would fail to
    // compile rather than mix values.
    return new AddAdministratorPresent(viewProvider.get(), currentServerProvider.get(), localRepositoryProvider.get(), factoryProvider.get());
  }

  public static AddAdministratorPresent_Factory create(
      Provider<AddAdministratorContact.View> viewProvider,
      Provider<String> currentServerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    return new AddAdministratorPresent_Factory(viewProvider, currentServerProvider, localRepositoryProvider, factoryProvider);
  }

  public static AddAdministratorPresent newAddAdministratorPresent(
      AddAdministratorContact.View view, String currentServer,
      LocalRepository localRepository, RocketChatClientFactory factory) {
    // Skips the providers entirely, and nothing here checks the four arguments for null before
    // they reach the presenter.
    return new AddAdministratorPresent(view, currentServer, localRepository, factory);
  }
}
