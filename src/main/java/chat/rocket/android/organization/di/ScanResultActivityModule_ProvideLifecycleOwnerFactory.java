/*
 * Supplies a LifecycleOwner derived by ScanResultActivityModule from a ScanResultActivity. get()
 * calls provideInstance, which resolves the activity, and proxyProvideLifecycleOwner then calls
 * the module and throws if the result is null. The chain runs in full on every request.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.main.ui.ScanResultActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanResultActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ScanResultActivityModule module;

  /**
   * Asked for an activity on every get(). Repeat calls may or may not see the same instance,
   * depending on its scoping.
   */
  private final Provider<ScanResultActivity> activityProvider;

  public ScanResultActivityModule_ProvideLifecycleOwnerFactory(ScanResultActivityModule module,
      Provider<ScanResultActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ScanResultActivityModule module,
      Provider<ScanResultActivity> activityProvider) {
    // The activity is fetched here, at request time, rather than at construction.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ScanResultActivityModule_ProvideLifecycleOwnerFactory create(
      ScanResultActivityModule module, Provider<ScanResultActivity> activityProvider) {
    return new ScanResultActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(ScanResultActivityModule instance,
      ScanResultActivity activity) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
