/*
 * Fills TwoFAFragment's two @Inject fields from Dagger providers. Each injectMembers call takes
 * one value from each provider, the presenter first and then the analytics manager, and passes it
 * to a static setter. The setter assigns the public backing field of the Kotlin lateinit property.
 * Each setter can also be used alone to set a single field.
 */
package chat.rocket.android.authentication.twofactor.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.twofactor.presentation.TwoFAPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFAFragment_MembersInjector implements MembersInjector<TwoFAFragment> {
  private final Provider<TwoFAPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TwoFAFragment_MembersInjector(
      Provider<TwoFAPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TwoFAFragment> create(
      Provider<TwoFAPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TwoFAFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  /**
   * Must complete before the fragment reads presenter, which TwoFAFragment arranges by injecting
   * at the start of onCreate.
   */
  @Override
  public void injectMembers(TwoFAFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(TwoFAFragment instance, TwoFAPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      TwoFAFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
