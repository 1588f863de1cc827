/*
 * Fills MentionsFragment's @Inject fields. injectMembers takes a presenter and an analytics
 * manager from their providers and assigns them directly to the public lateinit fields. create
 * builds the injector from the two providers, and each static inject method sets one field.
 */
package chat.rocket.android.mentions.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.mentions.presentention.MentionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  private final Provider<MentionsPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MentionsFragment_MembersInjector(
      Provider<MentionsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MentionsFragment> create(
      Provider<MentionsPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MentionsFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    // If the presenter provider throws, the analytics manager field after it stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(MentionsFragment instance, MentionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      MentionsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
