/*
 * Fills a MineFragment's analytics manager, presenter and user helper fields from three providers
 * stored when the injector is built. A caller gets the injector through create or the constructor,
 * then calls injectMembers once the fragment exists. Each call pulls new values from the providers
 * and writes them straight into the fragment's fields. The static inject methods let other code
 * set a single field without an injector.
 */
package chat.rocket.android.mine.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.mine.presentation.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MinePresenter> presenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  public MineFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MinePresenter> presenterProvider, Provider<UserHelper> userHelperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MinePresenter> presenterProvider, Provider<UserHelper> userHelperProvider) {
    return new MineFragment_MembersInjector(analyticsManagerProvider, presenterProvider, userHelperProvider);
  }

  /**
   * Fields are set in the order analytics manager, presenter, user helper, and each provider's get
   * runs just before its field is written. If a later provider throws, the fields set before it
   * stay assigned.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectAnalyticsManager(MineFragment instance,
      AnalyticsManager analyticsManager) {
    // This is a direct field write, so MineFragment's analyticsManager must stay visible to this
    // package. No null check is made here.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(MineFragment instance, MinePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserHelper(MineFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
