/*
 * Injects an existing RepeatFragment by resolving an AnalyticsManager and a RepeatPresenter from
 * two stored providers and writing them into the fragment's fields. The static helpers can assign
 * each field on its own, which lets callers inject with values that are already built.
 */
package chat.rocket.android.repeat.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.repeat.presentation.RepeatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepeatFragment_MembersInjector implements MembersInjector<RepeatFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RepeatPresenter> presenterProvider;

  public RepeatFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RepeatPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepeatFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RepeatPresenter> presenterProvider) {
    return new RepeatFragment_MembersInjector(analyticsManagerProvider, presenterProvider);
  }

  /**
   * Resolves and assigns analyticsManager before presenter. A second call replaces both fields
   * with whatever the providers return then.
   */
  @Override
  public void injectMembers(RepeatFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsManager(RepeatFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Direct assignment with no checks, so the fragment keeps exactly the reference it is given,
   * null included.
   */
  public static void injectPresenter(RepeatFragment instance, RepeatPresenter presenter) {
    instance.presenter = presenter;
  }
}
