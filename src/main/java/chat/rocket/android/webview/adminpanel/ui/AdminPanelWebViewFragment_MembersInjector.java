/*
 * Fills the injected fields of an administration panel fragment from two providers, each asked
 * once per injectMembers call. create() builds the injector. injectAnalyticsManager is static, so
 * that field can also be set without an injector instance.
 */
package chat.rocket.android.webview.adminpanel.ui;

import androidx.fragment.app.Fragment;

import chat.rocket.android.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * AdminPanelWebViewFragment extends DaggerFragment: the child fragment injector of the base class
 * is set first, then the analytics manager.
 */
public final class AdminPanelWebViewFragment_MembersInjector
    implements MembersInjector<AdminPanelWebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AdminPanelWebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AdminPanelWebViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AdminPanelWebViewFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AdminPanelWebViewFragment instance) {
    // The child fragment injector field belongs to DaggerFragment, so it is set through
    // DaggerFragment's own injector helper.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      AdminPanelWebViewFragment instance, AnalyticsManager analyticsManager) {
    // Sets the lateinit property; reading analyticsManager before this throws.
    instance.analyticsManager = analyticsManager;
  }
}
