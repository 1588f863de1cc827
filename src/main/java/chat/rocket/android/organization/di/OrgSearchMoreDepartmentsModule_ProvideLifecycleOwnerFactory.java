/*
 * Gives Dagger a LifecycleOwner that OrgSearchMoreDepartmentsModule derives from an
 * OrgSearchMoreDepartmentsActivity. get() sends the stored module and activity provider to
 * provideInstance, which resolves the activity on that call and passes it to
 * proxyProvideLifecycleOwner. That method calls the module and stops a null result with an
 * exception.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgSearchMoreDepartmentsModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgSearchMoreDepartmentsModule module;

  /**
   * The activity comes from this provider at each get(); the factory does not hold an activity
   * itself.
   */
  private final Provider<OrgSearchMoreDepartmentsActivity> activityProvider;

  public OrgSearchMoreDepartmentsModule_ProvideLifecycleOwnerFactory(
      OrgSearchMoreDepartmentsModule module,
      Provider<OrgSearchMoreDepartmentsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgSearchMoreDepartmentsModule module,
      Provider<OrgSearchMoreDepartmentsActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get() runs.
   */
  public static OrgSearchMoreDepartmentsModule_ProvideLifecycleOwnerFactory create(
      OrgSearchMoreDepartmentsModule module,
      Provider<OrgSearchMoreDepartmentsActivity> activityProvider) {
    return new OrgSearchMoreDepartmentsModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgSearchMoreDepartmentsModule instance,
      OrgSearchMoreDepartmentsActivity activity) {
    // If provideLifecycleOwner returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
