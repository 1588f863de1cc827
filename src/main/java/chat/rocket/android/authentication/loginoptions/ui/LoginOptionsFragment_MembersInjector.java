/*
 * Sets the presenter and analytics manager fields of a LoginOptionsFragment from the two providers
 * it holds, in that order.
 */
package chat.rocket.android.authentication.loginoptions.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOptionsFragment_MembersInjector implements MembersInjector<LoginOptionsFragment> {
  private final Provider<LoginOptionsPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginOptionsFragment_MembersInjector(
      Provider<LoginOptionsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Gives the same result as the constructor. The providers are kept, not called, until
   * injectMembers runs.
   */
  public static MembersInjector<LoginOptionsFragment> create(
      Provider<LoginOptionsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginOptionsFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginOptionsFragment instance) {
    // Each call asks both providers again, so a fragment injected twice receives whatever the
    // providers yield that time.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      LoginOptionsFragment instance,
      LoginOptionsPresenter presenter) {
    // Writes the lateinit backing field directly, which Kotlin exposes to Java with the setter's
    // visibility.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      LoginOptionsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
