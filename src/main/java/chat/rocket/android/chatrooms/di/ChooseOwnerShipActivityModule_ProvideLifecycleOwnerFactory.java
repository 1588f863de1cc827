/*
 * Supplies a LifecycleOwner by passing the ChooseOwnerShipActivity from activityProvider to
 * ChooseOwnerShipActivityModule.provideLifecycleOwner. get forwards to the static provideInstance,
 * which resolves the activity and calls proxyProvideLifecycleOwner. create pairs the module with
 * the provider. LifecycleOwner is the same type that the CancelStrategy factory for this module
 * asks of its ownerProvider.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChooseOwnerShipActivityModule module;

  private final Provider<ChooseOwnerShipActivity> activityProvider;

  public ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory(
      ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory create(
      ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    return new ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChooseOwnerShipActivityModule instance, ChooseOwnerShipActivity activity) {
    // If the module returns a null owner, this throws with the given message and stops injection
    // at this point.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
