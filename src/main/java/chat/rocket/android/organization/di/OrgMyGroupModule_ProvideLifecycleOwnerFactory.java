/*
 * Turns an OrgMyGroupActivity into the LifecycleOwner that Dagger injects, by way of
 * OrgMyGroupModule.provideLifecycleOwner. get() forwards to provideInstance, which pulls the
 * activity from its provider and calls proxyProvideLifecycleOwner. There the module's answer is
 * checked for null before being returned.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgMyGroupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgMyGroupModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgMyGroupModule module;

  /**
   * Queried again on every get(), so the owner always comes from the activity the provider
   * currently yields.
   */
  private final Provider<OrgMyGroupActivity> activityProvider;

  public OrgMyGroupModule_ProvideLifecycleOwnerFactory(OrgMyGroupModule module,
      Provider<OrgMyGroupActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgMyGroupModule module,
      Provider<OrgMyGroupActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Static shortcut for the constructor; no provider is touched until get() runs.
   */
  public static OrgMyGroupModule_ProvideLifecycleOwnerFactory create(OrgMyGroupModule module,
      Provider<OrgMyGroupActivity> activityProvider) {
    return new OrgMyGroupModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgMyGroupModule instance,
      OrgMyGroupActivity activity) {
    // A null result from the module raises a NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
