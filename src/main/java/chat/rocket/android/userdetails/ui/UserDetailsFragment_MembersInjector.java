package chat.rocket.android.userdetails.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.userdetails.presentation.UserDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsFragment_MembersInjector implements MembersInjector<UserDetailsFragment> {
  private final Provider<UserDetailsPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UserDetailsFragment_MembersInjector(
      Provider<UserDetailsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<UserDetailsFragment> create(
      Provider<UserDetailsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UserDetailsFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(UserDetailsFragment instance, UserDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      UserDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
