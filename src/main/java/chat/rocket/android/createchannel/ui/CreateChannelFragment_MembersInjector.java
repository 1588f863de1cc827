/*
 * Fills the two @Inject fields of CreateChannelFragment. injectMembers takes one instance from
 * each provider and assigns it through the static setters, presenter first and then
 * analyticsManager. The static setters also let other code set a single field without an injector.
 */
package chat.rocket.android.createchannel.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.createchannel.presentation.CreateChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChannelFragment_MembersInjector implements MembersInjector<CreateChannelFragment> {
  private final Provider<CreateChannelPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CreateChannelFragment_MembersInjector(
      Provider<CreateChannelPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CreateChannelFragment> create(
      Provider<CreateChannelPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CreateChannelFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CreateChannelFragment instance) {
    // Each call asks the providers anew, so the scopes of the bindings decide whether fragments
    // share a presenter.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(
      CreateChannelFragment instance,
      CreateChannelPresenter presenter) {
    // Assigning the field directly requires presenter and analyticsManager to be non-private
    // lateinit properties, whose backing fields Kotlin exposes.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      CreateChannelFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
