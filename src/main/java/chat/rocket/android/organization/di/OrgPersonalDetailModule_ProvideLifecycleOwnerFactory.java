/*
 * Gives Dagger a LifecycleOwner built from an OrgPersonalDetailActivity through
 * OrgPersonalDetailModule.provideLifecycleOwner. get() passes the module and activity provider to
 * provideInstance. That method resolves the activity and calls proxyProvideLifecycleOwner, which
 * invokes the module and does not let a null result through.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgPersonalDetailModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgPersonalDetailModule module;

  /**
   * Resolved on each get() call; the factory holds no activity of its own.
   */
  private final Provider<OrgPersonalDetailActivity> activityProvider;

  public OrgPersonalDetailModule_ProvideLifecycleOwnerFactory(OrgPersonalDetailModule module,
      Provider<OrgPersonalDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgPersonalDetailModule module,
      Provider<OrgPersonalDetailActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Builds a factory around the given module and provider without resolving anything yet.
   */
  public static OrgPersonalDetailModule_ProvideLifecycleOwnerFactory create(
      OrgPersonalDetailModule module, Provider<OrgPersonalDetailActivity> activityProvider) {
    return new OrgPersonalDetailModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgPersonalDetailModule instance,
      OrgPersonalDetailActivity activity) {
    // A null LifecycleOwner from the module produces a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
