/*
 * Fills a UserDetailTwoFragment's presenter and analyticsManager fields from two providers. The
 * constructor or create stores the providers, and injectMembers then calls get() on each,
 * presenter first, and hands the results to the static setters. Those setters can also be called
 * directly with ready-made instances.
 */
package chat.rocket.android.userdetails.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.userdetails.presentation.UserDetailsTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailTwoFragment_MembersInjector
    implements MembersInjector<UserDetailTwoFragment> {
  private final Provider<UserDetailsTwoPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UserDetailTwoFragment_MembersInjector(
      Provider<UserDetailsTwoPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<UserDetailTwoFragment> create(
      Provider<UserDetailsTwoPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UserDetailTwoFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(UserDetailTwoFragment instance) {
    // Each get() asks its provider anew, so whether the fragment receives a shared or a fresh
    // instance depends on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      UserDetailTwoFragment instance, UserDetailsTwoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      UserDetailTwoFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
