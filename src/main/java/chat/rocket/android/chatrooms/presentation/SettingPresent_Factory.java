/*
 * Builds SettingPresent objects for the dependency graph out of seven providers: view, cancel
 * strategy, current-server interactor, client factory, user helper, URI interactor and token
 * repository. The graph makes one factory through create and calls get each time it needs a
 * presenter. get hands the stored providers to provideInstance, which resolves each one and calls
 * the SettingPresent constructor. newSettingPresent skips the providers for callers that already
 * hold the resolved values.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresent_Factory implements Factory<SettingPresent> {
  private final Provider<SettingContact.View> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<UriInteractor> uriInteractorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is resolved and no presenter exists until get
   * runs; a null provider fails only at that point.
   */
  public SettingPresent_Factory(
      Provider<SettingContact.View> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
    this.userHelperProvider = userHelperProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public SettingPresent get() {
    // Every call builds a new SettingPresent. Whether the seven dependencies are shared between
    // presenters depends on how their providers are scoped, not on this class.
    return provideInstance(
        viewProvider,
        strategyProvider,
        serverInteractorProvider,
        factoryProvider,
        userHelperProvider,
        uriInteractorProvider,
        tokenRepositoryProvider);
  }

  public static SettingPresent provideInstance(
      Provider<SettingContact.View> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // Each provider's get runs once per presenter, in the constructor's parameter order from view
    // to token repository. A provider that throws stops construction before any later provider is
    // asked.
    return new SettingPresent(
        viewProvider.get(),
        strategyProvider.get(),
        serverInteractorProvider.get(),
        factoryProvider.get(),
        userHelperProvider.get(),
        uriInteractorProvider.get(),
        tokenRepositoryProvider.get());
  }

  public static SettingPresent_Factory create(
      Provider<SettingContact.View> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // Wraps the providers without resolving them; this static form lets graph code build the
    // factory without calling the constructor directly.
    return new SettingPresent_Factory(
        viewProvider,
        strategyProvider,
        serverInteractorProvider,
        factoryProvider,
        userHelperProvider,
        uriInteractorProvider,
        tokenRepositoryProvider);
  }

  public static SettingPresent newSettingPresent(SettingContact.View view, CancelStrategy strategy,
      GetCurrentServerInteractor serverInteractor, RocketChatClientFactory factory,
      UserHelper userHelper, UriInteractor uriInteractor, TokenRepository tokenRepository) {
    // Same construction as provideInstance, but takes plain values, so no provider lookup happens
    // and the caller controls each instance passed in.
    return new SettingPresent(view, strategy, serverInteractor, factory, userHelper, uriInteractor, tokenRepository);
  }
}
