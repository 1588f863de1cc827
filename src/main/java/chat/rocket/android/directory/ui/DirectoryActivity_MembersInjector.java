/*
 * Fills the analytics manager, presenter and user helper fields of an existing DirectoryActivity.
 * injectMembers asks each stored provider for a value and assigns it through the static inject
 * methods. Those methods write the activity fields directly and can also be called on their own.
 */
package chat.rocket.android.directory.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.organization.presenter.DirectoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryActivity_MembersInjector implements MembersInjector<DirectoryActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DirectoryActivityPresenter> presenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  public DirectoryActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DirectoryActivityPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<DirectoryActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DirectoryActivityPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    return new DirectoryActivity_MembersInjector(analyticsManagerProvider, presenterProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(DirectoryActivity instance) {
    // The order is analytics manager, presenter, user helper. Each provider is called once per
    // injection, so injecting again may hand the activity new objects.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectAnalyticsManager(DirectoryActivity instance,
      AnalyticsManager analyticsManager) {
    // Plain field writes with no null check: whatever the provider returned, null included, lands
    // on the activity.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(DirectoryActivity instance,
      DirectoryActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserHelper(DirectoryActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
