/*
 * Fills InviteUsersFragment's two injected fields, presenter and analyticsManager, from their
 * providers. injectMembers asks each provider once per call and assigns them in that order. The
 * static inject methods each write a single field directly, and create builds the injector. Both
 * fields are lateinit, so reading one before injectMembers runs throws.
 */
package chat.rocket.android.inviteusers.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.inviteusers.presentation.InviteUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteUsersFragment_MembersInjector implements MembersInjector<InviteUsersFragment> {
  private final Provider<InviteUsersPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InviteUsersFragment_MembersInjector(
      Provider<InviteUsersPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InviteUsersFragment> create(
      Provider<InviteUsersPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InviteUsersFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InviteUsersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(InviteUsersFragment instance, InviteUsersPresenter presenter) {
    // Writes the lateinit property's field directly, which Kotlin exposes to Java as a field with
    // the property's visibility.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      InviteUsersFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
