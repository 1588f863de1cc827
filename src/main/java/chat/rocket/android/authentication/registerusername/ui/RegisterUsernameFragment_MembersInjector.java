/*
 * Fills the fragment's two injected fields. injectMembers asks each provider for a value,
 * presenter first and then analyticsManager, and assigns each value straight to its lateinit
 * property. The static inject methods set one field at a time.
 */
package chat.rocket.android.authentication.registerusername.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUsernameFragment_MembersInjector implements MembersInjector<RegisterUsernameFragment> {
  private final Provider<RegisterUsernamePresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegisterUsernameFragment_MembersInjector(
      Provider<RegisterUsernamePresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RegisterUsernameFragment> create(
      Provider<RegisterUsernamePresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegisterUsernameFragment_MembersInjector(
        presenterProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegisterUsernameFragment instance) {
    // Each call asks the providers again, so injecting twice may replace the presenter with
    // another instance, depending on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      RegisterUsernameFragment instance,
      RegisterUsernamePresenter presenter) {
    // This assigns the field directly, so the lateinit property must stay non-private for this to
    // compile.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      RegisterUsernameFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
