/*
 * Assigns the fragment's injected presenter and analyticsManager. injectMembers takes one value
 * from each provider, presenter first, and writes it directly into the lateinit property. The
 * static inject methods each set a single field.
 */
package chat.rocket.android.authentication.resetpassword.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.resetpassword.presentation.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ResetPasswordPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ResetPasswordFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // The providers are asked on every call, so repeated injection may assign different instances,
    // depending on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      ResetPasswordFragment instance,
      ResetPasswordPresenter presenter) {
    // Writing the field directly requires the lateinit property to stay visible outside the class;
    // making it private would break this.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      ResetPasswordFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
