/*
 * Derives a LifecycleOwner from the PersonalDetailActivity given by activityProvider, via the
 * module's provideLifecycleOwner. get calls provideInstance, which fetches the activity, and then
 * proxyProvideLifecycleOwner, which runs the module method and validates the result. The factory
 * caches nothing, so every get repeats the lookup and the module call.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDetailModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final PersonalDetailModule module;

  private final Provider<PersonalDetailActivity> activityProvider;

  public PersonalDetailModule_ProvideLifecycleOwnerFactory(PersonalDetailModule module,
      Provider<PersonalDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(PersonalDetailModule module,
      Provider<PersonalDetailActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Wiring entry point that only keeps its arguments; lookups wait until get.
   */
  public static PersonalDetailModule_ProvideLifecycleOwnerFactory create(
      PersonalDetailModule module, Provider<PersonalDetailActivity> activityProvider) {
    return new PersonalDetailModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(PersonalDetailModule instance,
      PersonalDetailActivity activity) {
    // A null owner from the module raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
