/*
 * Sets the presenter and analytics manager fields of a FavoriteMessagesFragment from their
 * providers. injectMembers reads each provider once per call, presenter first, and passes the
 * value to a static setter that writes the field directly. Those setters can also be called alone
 * with ready values. Until injection runs, both lateinit fields are unset, and reading either one
 * throws.
 */
package chat.rocket.android.favoritemessages.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteMessagesFragment_MembersInjector implements MembersInjector<FavoriteMessagesFragment> {
  private final Provider<FavoriteMessagesPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FavoriteMessagesFragment_MembersInjector(
      Provider<FavoriteMessagesPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FavoriteMessagesFragment> create(
      Provider<FavoriteMessagesPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FavoriteMessagesFragment_MembersInjector(
        presenterProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FavoriteMessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      FavoriteMessagesFragment instance,
      FavoriteMessagesPresenter presenter) {
    // Direct field assignment, so the fragment's presenter must not be private.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      FavoriteMessagesFragment instance,
      AnalyticsManager analyticsManager) {
    // The same direct write, for the analytics manager.
    instance.analyticsManager = analyticsManager;
  }
}
