/*
 * Supplies a LifecycleOwner that OrgSearchMoreUsersModule derives from an
 * OrgSearchMoreUsersActivity. get() goes through provideInstance, which resolves the activity from
 * its provider, then through proxyProvideLifecycleOwner, which calls the module and rejects a null
 * result. Nothing is cached, so each get() repeats the whole chain.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgSearchMoreUsersModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final OrgSearchMoreUsersModule module;

  /**
   * This provider is asked again on every get(). Whether the same activity comes back each time
   * depends on how the provider is scoped, not on this class.
   */
  private final Provider<OrgSearchMoreUsersActivity> activityProvider;

  public OrgSearchMoreUsersModule_ProvideLifecycleOwnerFactory(OrgSearchMoreUsersModule module,
      Provider<OrgSearchMoreUsersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(OrgSearchMoreUsersModule module,
      Provider<OrgSearchMoreUsersActivity> activityProvider) {
    // The activity is resolved here, only when an owner is actually requested, and not when the
    // factory is constructed.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static OrgSearchMoreUsersModule_ProvideLifecycleOwnerFactory create(
      OrgSearchMoreUsersModule module, Provider<OrgSearchMoreUsersActivity> activityProvider) {
    return new OrgSearchMoreUsersModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(OrgSearchMoreUsersModule instance,
      OrgSearchMoreUsersActivity activity) {
    // A null owner from provideLifecycleOwner(activity) is turned into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
