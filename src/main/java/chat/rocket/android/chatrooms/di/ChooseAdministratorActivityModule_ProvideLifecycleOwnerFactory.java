/*
 * Dagger Factory that maps the ChooseAdministratorActivity obtained from its provider to a
 * LifecycleOwner via the module's provideLifecycleOwner, checking that the result is not null.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAdministratorActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChooseAdministratorActivityModule module;

  private final Provider<ChooseAdministratorActivity> activityProvider;

  public ChooseAdministratorActivityModule_ProvideLifecycleOwnerFactory(
      ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    // Runs the full static path on every call, so the activity is fetched and the module invoked
    // each time.
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    // activityProvider.get is called before the module, so the module always receives a resolved
    // activity.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChooseAdministratorActivityModule_ProvideLifecycleOwnerFactory create(
      ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    return new ChooseAdministratorActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChooseAdministratorActivityModule instance, ChooseAdministratorActivity activity) {
    // A null owner is rejected with NullPointerException and this message, since the provides
    // method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
