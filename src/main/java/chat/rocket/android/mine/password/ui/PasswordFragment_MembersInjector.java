/*
 * Fills a PasswordFragment's presenter and analyticsManager fields from two providers.
 * injectMembers resolves both providers and hands each value to its static setter. The setters can
 * also be called on their own with values already in hand, which skips the providers.
 */
package chat.rocket.android.mine.password.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.mine.password.presentation.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<PasswordPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PasswordFragment_MembersInjector(Provider<PasswordPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<PasswordPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PasswordFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    // The presenter is resolved and assigned before the analytics manager. If resolving the
    // presenter throws, analyticsManager is left unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(PasswordFragment instance, PasswordPresenter presenter) {
    // This writes the field directly, so it must not be private, and any value already there is
    // overwritten.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(PasswordFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
