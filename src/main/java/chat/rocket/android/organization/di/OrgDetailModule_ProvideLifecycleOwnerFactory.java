/*
 * Supplies a LifecycleOwner to Dagger by asking OrgDetailModule to derive one from an
 * OrgDetailActivity. get() passes the stored module and activity provider to the static
 * provideInstance. That method resolves the activity and hands it to proxyProvideLifecycleOwner,
 * which calls the module and refuses a null result.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgDetailModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgDetailModule module;

  /**
   * The activity is read from this provider on each get(), not once at construction.
   */
  private final Provider<OrgDetailActivity> activityProvider;

  public OrgDetailModule_ProvideLifecycleOwnerFactory(OrgDetailModule module,
      Provider<OrgDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgDetailModule module,
      Provider<OrgDetailActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * create builds the same object as the constructor. Nothing is resolved here; the providers are
   * first used at get().
   */
  public static OrgDetailModule_ProvideLifecycleOwnerFactory create(OrgDetailModule module,
      Provider<OrgDetailActivity> activityProvider) {
    return new OrgDetailModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgDetailModule instance,
      OrgDetailActivity activity) {
    // If provideLifecycleOwner returns null, checkNotNull throws a NullPointerException with this
    // message and the caller never receives null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
