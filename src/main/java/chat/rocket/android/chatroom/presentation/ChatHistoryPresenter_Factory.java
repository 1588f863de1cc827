/*
 * Builds ChatHistoryPresenter objects for a Dagger Factory binding from five providers: the
 * current-server interactor, the UiModelMapperCopy, a CancelStrategy, a ConnectionManagerFactory
 * and the view. The constructor only stores the providers. Each get() call passes them to
 * provideInstance, which pulls one value from every provider and calls the presenter constructor,
 * so every call yields a new presenter. create builds the factory itself, and
 * newChatHistoryPresenter skips providers for callers that already hold the dependencies.
 */
package chat.rocket.android.chatroom.presentation;

import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatHistoryPresenter_Factory implements Factory<ChatHistoryPresenter> {
  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<UiModelMapperCopy> mapperProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  private final Provider<ChatHistoryContract.View> viewProvider;

  public ChatHistoryPresenter_Factory(
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UiModelMapperCopy> mapperProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<ChatHistoryContract.View> viewProvider) {
    this.serverInteractorProvider = serverInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.strategyProvider = strategyProvider;
    this.factoryProvider = factoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Delegates to the static provideInstance, so the instance path and the static path share one
   * construction order and one set of lookups.
   */
  @Override
  public ChatHistoryPresenter get() {
    return provideInstance(
        serverInteractorProvider, mapperProvider, strategyProvider, factoryProvider, viewProvider);
  }

  /**
   * Resolves the providers in the same order as the ChatHistoryPresenter constructor parameters.
   * Every provider's get() runs here, so no dependency is resolved until a presenter is actually
   * requested.
   */
  public static ChatHistoryPresenter provideInstance(
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UiModelMapperCopy> mapperProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<ChatHistoryContract.View> viewProvider) {
    return new ChatHistoryPresenter(
        serverInteractorProvider.get(),
        mapperProvider.get(),
        strategyProvider.get(),
        factoryProvider.get(),
        viewProvider.get());
  }

  public static ChatHistoryPresenter_Factory create(
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UiModelMapperCopy> mapperProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<ChatHistoryContract.View> viewProvider) {
    return new ChatHistoryPresenter_Factory(
        serverInteractorProvider, mapperProvider, strategyProvider, factoryProvider, viewProvider);
  }

  /**
   * Takes dependencies that are already resolved, in constructor order, and builds the presenter
   * directly with no provider lookup.
   */
  public static ChatHistoryPresenter newChatHistoryPresenter(
      GetCurrentServerInteractor serverInteractor,
      UiModelMapperCopy mapper,
      CancelStrategy strategy,
      ConnectionManagerFactory connectionManagerFactory,
      ChatHistoryContract.View view) {
    return new ChatHistoryPresenter(
        serverInteractor, mapper, strategy, connectionManagerFactory, view);
  }
}
