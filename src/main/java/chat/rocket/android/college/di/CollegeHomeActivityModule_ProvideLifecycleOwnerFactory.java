/*
 * A Dagger factory that turns the CollegeHomeActivity from its provider into a LifecycleOwner by
 * calling the module's provideLifecycleOwner. Each get() fetches the activity again and calls the
 * module again, with nothing stored here.
 */
package chat.rocket.android.college.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.college.ui.CollegeHomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollegeHomeActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final CollegeHomeActivityModule module;

  private final Provider<CollegeHomeActivity> activityProvider;

  public CollegeHomeActivityModule_ProvideLifecycleOwnerFactory(CollegeHomeActivityModule module,
      Provider<CollegeHomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(CollegeHomeActivityModule module,
      Provider<CollegeHomeActivity> activityProvider) {
    // The activity is fetched from the provider at call time, not when the factory is built.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static CollegeHomeActivityModule_ProvideLifecycleOwnerFactory create(
      CollegeHomeActivityModule module, Provider<CollegeHomeActivity> activityProvider) {
    return new CollegeHomeActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(CollegeHomeActivityModule instance,
      CollegeHomeActivity activity) {
    // A null return from the module makes checkNotNull throw a NullPointerException carrying this
    // message, rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
