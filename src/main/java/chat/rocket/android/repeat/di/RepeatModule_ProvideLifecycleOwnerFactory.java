/*
 * Produces the LifecycleOwner binding by passing the RepeatActivity from its provider to
 * RepeatModule.provideLifecycleOwner. This is the same type that
 * RepeatModule_ProvideCancelStrategyFactory asks its owner provider for.
 */
package chat.rocket.android.repeat.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.repeat.ui.RepeatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepeatModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RepeatModule module;

  private final Provider<RepeatActivity> activityProvider;

  public RepeatModule_ProvideLifecycleOwnerFactory(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * The activity is fetched on each call, not stored, so every result is built from whatever
   * activity the provider returns at that moment.
   */
  public static LifecycleOwner provideInstance(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static RepeatModule_ProvideLifecycleOwnerFactory create(RepeatModule module,
      Provider<RepeatActivity> activityProvider) {
    return new RepeatModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  /**
   * A null from provideLifecycleOwner is turned into a NullPointerException with the message
   * below, so a null owner never reaches the caller.
   */
  public static LifecycleOwner proxyProvideLifecycleOwner(RepeatModule instance,
      RepeatActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
