/*
 * Builds ChatDetailsActivityPresenter objects for Dagger from five providers: the view, a
 * ChatDetailsNavigator, the cancel strategy, the current-server interactor and the
 * connection-manager factory. An instance holds the providers and resolves them on each get(). The
 * static create() wraps providers in such an instance. newChatDetailsActivityPresenter builds a
 * presenter straight from values already in hand. Both build paths pass arguments in the presenter
 * constructor's order, so any change to that constructor must be matched here.
 */
package chat.rocket.android.chatdetails.presentation;

import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailsActivityPresenter_Factory implements Factory<ChatDetailsActivityPresenter> {
  /**
   * Providers are kept instead of their values, so dependencies are looked up when a presenter is
   * built, not when this factory is made.
   */
  private final Provider<ChatDetailsView> viewProvider;

  private final Provider<ChatDetailsNavigator> navigatorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  public ChatDetailsActivityPresenter_Factory(Provider<ChatDetailsView> viewProvider,
      Provider<ChatDetailsNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChatDetailsActivityPresenter get() {
    // Every call builds a new presenter; whether its dependencies are shared with earlier
    // presenters is up to the providers, not this class.
    return provideInstance(viewProvider, navigatorProvider, strategyProvider, serverInteractorProvider, factoryProvider);
  }

  public static ChatDetailsActivityPresenter provideInstance(
      Provider<ChatDetailsView> viewProvider, Provider<ChatDetailsNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // Each provider's get() runs exactly once per presenter, left to right in parameter order,
    // before the constructor runs.
    return new ChatDetailsActivityPresenter(viewProvider.get(), navigatorProvider.get(), strategyProvider.get(), serverInteractorProvider.get(), factoryProvider.get());
  }

  public static ChatDetailsActivityPresenter_Factory create(
      Provider<ChatDetailsView> viewProvider, Provider<ChatDetailsNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    return new ChatDetailsActivityPresenter_Factory(viewProvider, navigatorProvider, strategyProvider, serverInteractorProvider, factoryProvider);
  }

  /**
   * For callers that already hold the five dependency objects; no provider is involved.
   */
  public static ChatDetailsActivityPresenter newChatDetailsActivityPresenter(ChatDetailsView view,
      ChatDetailsNavigator navigator, CancelStrategy strategy,
      GetCurrentServerInteractor serverInteractor, ConnectionManagerFactory factory) {
    return new ChatDetailsActivityPresenter(view, navigator, strategy, serverInteractor, factory);
  }
}
