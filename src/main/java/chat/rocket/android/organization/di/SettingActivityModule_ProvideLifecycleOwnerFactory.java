/*
 * Supplies a LifecycleOwner that SettingActivityModule derives from a SettingActivity. get() goes
 * through provideInstance, which resolves the activity, and proxyProvideLifecycleOwner, which
 * calls the module and rejects null. Each call runs this chain anew.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.SettingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SettingActivityModule module;

  /**
   * Asked for the activity on every get(). It may or may not yield one instance each time,
   * depending on its scoping.
   */
  private final Provider<SettingActivity> activityProvider;

  public SettingActivityModule_ProvideLifecycleOwnerFactory(SettingActivityModule module,
      Provider<SettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(SettingActivityModule module,
      Provider<SettingActivity> activityProvider) {
    // The activity is pulled here, only when an owner is requested.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static SettingActivityModule_ProvideLifecycleOwnerFactory create(
      SettingActivityModule module, Provider<SettingActivity> activityProvider) {
    return new SettingActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(SettingActivityModule instance,
      SettingActivity activity) {
    // Throws a NullPointerException with this message if provideLifecycleOwner(activity) returns
    // null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
