/*
 * Dagger Factory that turns the AddAdministratorActivity from its provider into the LifecycleOwner
 * returned by the module's provideLifecycleOwner; the CancelStrategy factory in this package takes
 * a LifecycleOwner through such a provider.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAdministratorActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final AddAdministratorActivityModule module;

  private final Provider<AddAdministratorActivity> activityProvider;

  public AddAdministratorActivityModule_ProvideLifecycleOwnerFactory(
      AddAdministratorActivityModule module, Provider<AddAdministratorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    // Looks the activity up afresh on every call; nothing is cached here.
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(AddAdministratorActivityModule module,
      Provider<AddAdministratorActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static AddAdministratorActivityModule_ProvideLifecycleOwnerFactory create(
      AddAdministratorActivityModule module,
      Provider<AddAdministratorActivity> activityProvider) {
    // create and the constructor are equivalent; neither resolves the activity until get.
    return new AddAdministratorActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      AddAdministratorActivityModule instance, AddAdministratorActivity activity) {
    // A null owner from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
