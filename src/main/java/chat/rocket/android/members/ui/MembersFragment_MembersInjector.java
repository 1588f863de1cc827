/*
 * Fills MembersFragment's two @Inject fields. injectMembers takes a presenter and an analytics
 * manager from their providers and assigns them straight to the fields. create builds the injector
 * from the two providers, and each static inject method sets one field.
 */
package chat.rocket.android.members.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.members.presentation.MembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersFragment_MembersInjector implements MembersInjector<MembersFragment> {
  private final Provider<MembersPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MembersFragment_MembersInjector(
      Provider<MembersPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MembersFragment> create(
      Provider<MembersPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MembersFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MembersFragment instance) {
    // The providers are asked anew on every call. Whether the same presenter comes back depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(MembersFragment instance, MembersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      MembersFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
