/*
 * Supplies the LifecycleOwner that ChangeServerModule makes from a ChangeServerActivity, for
 * Dagger's graph. get() asks activityProvider for the activity at that call and passes it, with
 * the held module, to provideLifecycleOwner through proxyProvideLifecycleOwner. The static create,
 * provideInstance and proxy methods let callers build the factory or reach the module without an
 * instance.
 */
package chat.rocket.android.server.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.server.ui.ChangeServerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeServerModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChangeServerModule module;

  private final Provider<ChangeServerActivity> activityProvider;

  public ChangeServerModule_ProvideLifecycleOwnerFactory(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChangeServerModule_ProvideLifecycleOwnerFactory create(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    return new ChangeServerModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChangeServerModule instance,
      ChangeServerActivity activity) {
    // A null from the module throws a NullPointerException with this message, so whatever is
    // injected with the LifecycleOwner never receives null.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
