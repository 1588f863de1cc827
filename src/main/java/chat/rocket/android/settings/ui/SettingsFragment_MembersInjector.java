/*
 * Fills the two injectable fields of a SettingsFragment. injectMembers pulls an AnalyticsManager
 * and then a SettingsPresenter from their providers and assigns each through a static helper. The
 * helpers can also be called alone with values already in hand.
 */
package chat.rocket.android.settings.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.settings.presentation.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(analyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Analytics is injected before the presenter; each call takes new values from both providers
    // and overwrites whatever the fields held.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsManager(
      SettingsFragment instance, AnalyticsManager analyticsManager) {
    // Direct field write, so the fragment's field must be visible from this package.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
