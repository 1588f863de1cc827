/*
 * Turns a CameraVideoActivity into the LifecycleOwner for its module by passing the activity from
 * its provider to provideLifecycleOwner. get goes through provideInstance, which resolves the
 * activity, and then through proxyProvideLifecycleOwner. That proxy throws a NullPointerException
 * if the module hands back null. The result is the type of value that the same module's
 * CancelStrategy factory takes through its owner provider.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatroom.ui.video.CameraVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraVideoActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final CameraVideoActivityModule module;

  private final Provider<CameraVideoActivity> activityProvider;

  public CameraVideoActivityModule_ProvideLifecycleOwnerFactory(CameraVideoActivityModule module,
      Provider<CameraVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(CameraVideoActivityModule module,
      Provider<CameraVideoActivity> activityProvider) {
    // The activity is looked up on every get rather than cached in this factory.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static CameraVideoActivityModule_ProvideLifecycleOwnerFactory create(
      CameraVideoActivityModule module, Provider<CameraVideoActivity> activityProvider) {
    return new CameraVideoActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(CameraVideoActivityModule instance,
      CameraVideoActivity activity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
