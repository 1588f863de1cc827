/*
 * Supplies the RepeatNavigator by passing the RepeatActivity from its provider to
 * RepeatModule.provideNavigator and refusing a null result.
 */
package chat.rocket.android.repeat.di;

import chat.rocket.android.repeat.presentation.RepeatNavigator;
import chat.rocket.android.repeat.ui.RepeatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepeatModule_ProvideNavigatorFactory implements Factory<RepeatNavigator> {
  private final RepeatModule module;

  private final Provider<RepeatActivity> activityProvider;

  public RepeatModule_ProvideNavigatorFactory(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RepeatNavigator get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * The activity is resolved again on every call, so each get returns whatever navigator
   * provideNavigator builds for that activity.
   */
  public static RepeatNavigator provideInstance(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    return proxyProvideNavigator(module, activityProvider.get());
  }

  public static RepeatModule_ProvideNavigatorFactory create(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    return new RepeatModule_ProvideNavigatorFactory(module, activityProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideNavigator returns null.
   */
  public static RepeatNavigator proxyProvideNavigator(RepeatModule instance,
      RepeatActivity activity) {
    return Preconditions.checkNotNull(instance.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
