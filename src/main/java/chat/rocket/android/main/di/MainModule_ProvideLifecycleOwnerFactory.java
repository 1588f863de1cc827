/*
 * Dagger factory for LifecycleOwner. Each get() takes NewMainActivity from activityProvider and
 * passes it to MainModule.provideLifecycleOwner, which hands back the activity itself. The static
 * provideInstance and proxyProvideLifecycleOwner run the same steps without a factory instance,
 * and create builds the factory.
 */
package chat.rocket.android.main.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.main.ui.NewMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MainModule module;

  private final Provider<NewMainActivity> activityProvider;

  public MainModule_ProvideLifecycleOwnerFactory(
      MainModule module,
      Provider<NewMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      MainModule module,
      Provider<NewMainActivity> activityProvider) {
    // Nothing is stored here, so each owner is whatever activityProvider returns at the time of
    // the call.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static MainModule_ProvideLifecycleOwnerFactory create(
      MainModule module,
      Provider<NewMainActivity> activityProvider) {
    return new MainModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      MainModule instance,
      NewMainActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
