/*
 * Fills the two @Inject fields of ServerFragment from Dagger providers. Each injectMembers call
 * takes one value from each provider, the presenter first and then the analytics manager, and
 * passes it to the matching static setter. The setter assigns the public backing field that a
 * Kotlin lateinit property exposes. Either static setter can also be called on its own to set just
 * that field.
 */
package chat.rocket.android.authentication.server.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.server.presentation.ServerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerFragment_MembersInjector implements MembersInjector<ServerFragment> {
  private final Provider<ServerPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ServerFragment_MembersInjector(
      Provider<ServerPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ServerFragment> create(
      Provider<ServerPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ServerFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  /**
   * Each call draws new values from the providers; whether they are new objects depends on how
   * those providers are scoped.
   */
  @Override
  public void injectMembers(ServerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(ServerFragment instance, ServerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      ServerFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
