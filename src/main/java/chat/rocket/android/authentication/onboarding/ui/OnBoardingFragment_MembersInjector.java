/*
 * Fills the presenter and analyticsManager fields of an OnBoardingFragment from two providers, the
 * presenter first.
 */
package chat.rocket.android.authentication.onboarding.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.onboarding.presentation.OnBoardingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<OnBoardingPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OnBoardingFragment_MembersInjector(
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<OnBoardingFragment> create(
      Provider<OnBoardingPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnBoardingFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // Each injection asks both providers anew, so whether the same objects come back rests on
    // their scoping.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(OnBoardingFragment instance, OnBoardingPresenter presenter) {
    // Assigns the lateinit backing field directly; Kotlin gives Java access to it at the setter's
    // visibility.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      OnBoardingFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
