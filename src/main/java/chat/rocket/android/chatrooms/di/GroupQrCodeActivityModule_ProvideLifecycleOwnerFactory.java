/*
 * Supplies a LifecycleOwner by handing the activity from activityProvider to the module's
 * provideLifecycleOwner method. get delegates to the static provideInstance, which resolves the
 * activity and passes it to proxyProvideLifecycleOwner. That static path gives the same result
 * without a factory instance. The factory keeps no result, so every get call resolves the activity
 * again and calls the module again.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final GroupQrCodeActivityModule module;

  private final Provider<GroupQrCodeActivity> activityProvider;

  public GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory(GroupQrCodeActivityModule module,
      Provider<GroupQrCodeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(GroupQrCodeActivityModule module,
      Provider<GroupQrCodeActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory create(
      GroupQrCodeActivityModule module, Provider<GroupQrCodeActivity> activityProvider) {
    return new GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(GroupQrCodeActivityModule instance,
      GroupQrCodeActivity activity) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
