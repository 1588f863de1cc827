/*
 * Gives a LifecycleOwner derived from the MainSearchActivity that activityProvider returns, by way
 * of the module's provideLifecycleOwner. get leads to provideInstance, which fetches the activity,
 * and then to proxyProvideLifecycleOwner, which calls the module and checks the result. Because no
 * result is kept, every get repeats the lookup and the module call.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.MainSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSearchActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MainSearchActivityModule module;

  private final Provider<MainSearchActivity> activityProvider;

  public MainSearchActivityModule_ProvideLifecycleOwnerFactory(MainSearchActivityModule module,
      Provider<MainSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(MainSearchActivityModule module,
      Provider<MainSearchActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Stores its arguments only; neither the activity nor the owner is resolved here.
   */
  public static MainSearchActivityModule_ProvideLifecycleOwnerFactory create(
      MainSearchActivityModule module, Provider<MainSearchActivity> activityProvider) {
    return new MainSearchActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(MainSearchActivityModule instance,
      MainSearchActivity activity) {
    // A null owner from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
