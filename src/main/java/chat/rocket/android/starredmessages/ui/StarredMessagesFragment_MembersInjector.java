/*
 * Fills StarredMessagesFragment's presenter and analyticsManager fields from two Providers when
 * Dagger injects the fragment. injectMembers asks each provider once per call, presenter first and
 * then the analytics manager. The static setters write one field each and need no injector
 * instance. The presenter is built with the view that PinnedMessagesFragmentModule binds to this
 * same fragment.
 */
package chat.rocket.android.starredmessages.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.starredmessages.presentation.StarredMessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarredMessagesFragment_MembersInjector implements MembersInjector<StarredMessagesFragment> {
  private final Provider<StarredMessagesPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StarredMessagesFragment_MembersInjector(
      Provider<StarredMessagesPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<StarredMessagesFragment> create(
      Provider<StarredMessagesPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StarredMessagesFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(StarredMessagesFragment instance) {
    // Order matters only if a provider throws; in that case the later field stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      StarredMessagesFragment instance,
      StarredMessagesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      StarredMessagesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
