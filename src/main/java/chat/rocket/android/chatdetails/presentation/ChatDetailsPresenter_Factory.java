/*
 * Builds ChatDetailsPresenter objects for Dagger from five providers: a ChatDetailContact.View, a
 * ChatRoomNavigator, the cancel strategy, the current-server interactor and the connection-manager
 * factory. It follows the same pattern as the activity presenter factory in this package,
 * differing only in the view and navigator types. create() wraps the providers, get() resolves
 * them into a new presenter, and newChatDetailsPresenter takes ready values. In every path the
 * argument order matches the ChatDetailsPresenter constructor.
 */
package chat.rocket.android.chatdetails.presentation;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailsPresenter_Factory implements Factory<ChatDetailsPresenter> {
  /**
   * Holding providers instead of resolved objects puts off each lookup until a presenter is
   * actually built.
   */
  private final Provider<ChatDetailContact.View> viewProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  public ChatDetailsPresenter_Factory(Provider<ChatDetailContact.View> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChatDetailsPresenter get() {
    // A new presenter per call; the static form below lets other Dagger code build one from
    // providers without holding this factory.
    return provideInstance(viewProvider, navigatorProvider, strategyProvider, serverInteractorProvider, factoryProvider);
  }

  public static ChatDetailsPresenter provideInstance(
      Provider<ChatDetailContact.View> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // One get() per provider in parameter order, so a provider that throws stops the build before
    // the constructor is reached.
    return new ChatDetailsPresenter(viewProvider.get(), navigatorProvider.get(), strategyProvider.get(), serverInteractorProvider.get(), factoryProvider.get());
  }

  public static ChatDetailsPresenter_Factory create(
      Provider<ChatDetailContact.View> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    return new ChatDetailsPresenter_Factory(viewProvider, navigatorProvider, strategyProvider, serverInteractorProvider, factoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all five objects.
   */
  public static ChatDetailsPresenter newChatDetailsPresenter(ChatDetailContact.View view,
      ChatRoomNavigator navigator, CancelStrategy strategy,
      GetCurrentServerInteractor serverInteractor, ConnectionManagerFactory factory) {
    return new ChatDetailsPresenter(view, navigator, strategy, serverInteractor, factory);
  }
}
