/*
 * Fills the analyticsManager and presenter fields of an existing NewRepeatFragment from two
 * providers. injectMembers fetches both values and writes them through static helpers, which can
 * also be called with ready values. The helpers assign the fields directly, so those fields cannot
 * be private.
 */
package chat.rocket.android.repeat.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.repeat.presentation.RepeatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRepeatFragment_MembersInjector implements MembersInjector<NewRepeatFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RepeatPresenter> presenterProvider;

  public NewRepeatFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RepeatPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewRepeatFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RepeatPresenter> presenterProvider) {
    return new NewRepeatFragment_MembersInjector(analyticsManagerProvider, presenterProvider);
  }

  /**
   * Resolves the analytics manager first and then the presenter. Each call fetches fresh values
   * and overwrites whatever the fields held before. If the presenter provider throws,
   * analyticsManager has already been set.
   */
  @Override
  public void injectMembers(NewRepeatFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsManager(NewRepeatFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Plain field assignment with no null check, so passing null clears the fragment's presenter.
   */
  public static void injectPresenter(NewRepeatFragment instance, RepeatPresenter presenter) {
    instance.presenter = presenter;
  }
}
