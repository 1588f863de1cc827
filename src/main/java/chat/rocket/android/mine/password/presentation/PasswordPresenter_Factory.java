/*
 * Builds PasswordPresenter instances for Dagger by resolving six providers (view, cancel strategy,
 * analytics manager, user helper, current-server interactor and client factory) and passing the
 * results to the presenter's constructor. The instance get method and the static provideInstance
 * share one construction path. newPasswordPresenter builds from values the caller already holds.
 * create is the static entry point that wraps the six providers into a reusable factory.
 */
package chat.rocket.android.mine.password.presentation;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  /**
   * The providers are stored unresolved, so nothing is fetched until get runs. No null check is
   * made here, so a null provider fails only when get is called.
   */
  private final Provider<PasswordView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserHelper> userHelpProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  public PasswordPresenter_Factory(
      Provider<PasswordView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelpProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userHelpProvider = userHelpProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Each call produces a new PasswordPresenter. Whether its dependencies are shared with earlier
    // presenters depends on how each provider is scoped.
    return provideInstance(viewProvider, strategyProvider, analyticsManagerProvider, userHelpProvider, serverInteractorProvider, factoryProvider);
  }

  public static PasswordPresenter provideInstance(Provider<PasswordView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelpProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    // Each provider is asked once per call, from left to right, so the argument order must match
    // the PasswordPresenter constructor's parameter order. If one provider throws, the providers
    // after it are never asked.
    return new PasswordPresenter(viewProvider.get(), strategyProvider.get(), analyticsManagerProvider.get(), userHelpProvider.get(), serverInteractorProvider.get(), factoryProvider.get());
  }

  public static PasswordPresenter_Factory create(Provider<PasswordView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelpProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    return new PasswordPresenter_Factory(viewProvider, strategyProvider, analyticsManagerProvider, userHelpProvider, serverInteractorProvider, factoryProvider);
  }

  /**
   * No provider is involved, so the caller supplies every dependency and decides whether any are
   * shared. The values are passed through in the same order as in provideInstance.
   */
  public static PasswordPresenter newPasswordPresenter(PasswordView view,
      CancelStrategy strategy, AnalyticsManager analyticsManager, UserHelper userHelp,
      GetCurrentServerInteractor serverInteractor, RocketChatClientFactory factory) {
    return new PasswordPresenter(view, strategy, analyticsManager, userHelp, serverInteractor, factory);
  }
}
