/*
 * Provides Dagger with a LifecycleOwner derived from an OrgSearchActivity by
 * OrgSearchModule.provideLifecycleOwner. get() forwards the module and activity provider to
 * provideInstance. That method resolves the activity and calls proxyProvideLifecycleOwner, where
 * the module's result is null-checked.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgSearchModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgSearchModule module;

  /**
   * Read on every get(), so no activity reference is kept by the factory itself.
   */
  private final Provider<OrgSearchActivity> activityProvider;

  public OrgSearchModule_ProvideLifecycleOwnerFactory(OrgSearchModule module,
      Provider<OrgSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgSearchModule module,
      Provider<OrgSearchActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Same as calling the constructor; the providers stay unresolved until get().
   */
  public static OrgSearchModule_ProvideLifecycleOwnerFactory create(OrgSearchModule module,
      Provider<OrgSearchActivity> activityProvider) {
    return new OrgSearchModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgSearchModule instance,
      OrgSearchActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
