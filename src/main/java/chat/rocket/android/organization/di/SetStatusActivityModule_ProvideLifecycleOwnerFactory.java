/*
 * Supplies a LifecycleOwner that SetStatusActivityModule builds from a SetStatusActivity. get()
 * passes through provideInstance, which resolves the activity from its provider, and
 * proxyProvideLifecycleOwner, which calls the module and throws on null. Each request repeats
 * this.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.SetStatusActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetStatusActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SetStatusActivityModule module;

  /**
   * Queried on every get(). Its scoping, not this class, decides whether the same activity
   * returns.
   */
  private final Provider<SetStatusActivity> activityProvider;

  public SetStatusActivityModule_ProvideLifecycleOwnerFactory(SetStatusActivityModule module,
      Provider<SetStatusActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(SetStatusActivityModule module,
      Provider<SetStatusActivity> activityProvider) {
    // Resolving the activity here defers it until an owner is requested.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static SetStatusActivityModule_ProvideLifecycleOwnerFactory create(
      SetStatusActivityModule module, Provider<SetStatusActivity> activityProvider) {
    return new SetStatusActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(SetStatusActivityModule instance,
      SetStatusActivity activity) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
