/*
 * Fills SignupFragment's two @Inject fields from Dagger providers. Each injectMembers call takes
 * one value from each provider, the presenter first and then the analytics manager, and passes it
 * to a static setter. The setter writes the public backing field of the Kotlin lateinit property.
 * The static setters also work on their own when only one field needs setting.
 */
package chat.rocket.android.authentication.signup.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.signup.presentation.SignupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  /**
   * Held unresolved; no presenter is obtained until injectMembers calls get().
   */
  private final Provider<SignupPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignupFragment_MembersInjector(
      Provider<SignupPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<SignupPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignupFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  /**
   * Must run before the fragment reads presenter, which SignupFragment arranges by injecting in
   * onCreate.
   */
  @Override
  public void injectMembers(SignupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(SignupFragment instance, SignupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      SignupFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
