/*
 * Supplies a LifecycleOwner by passing the MyStarsActivity from its provider to
 * MyStarsActivityModule.provideLifecycleOwner. get delegates to provideInstance, which resolves
 * the activity at call time and then goes through proxyProvideLifecycleOwner, where the module
 * result is null-checked. The module is fixed at construction time.
 */
package chat.rocket.android.starredmessages.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.starredmessages.ui.MyStarsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyStarsActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MyStarsActivityModule module;

  /**
   * The activity is looked up on each get(), not when the factory is constructed, so the factory
   * can exist before an activity instance is bound.
   */
  private final Provider<MyStarsActivity> activityProvider;

  public MyStarsActivityModule_ProvideLifecycleOwnerFactory(MyStarsActivityModule module,
      Provider<MyStarsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(MyStarsActivityModule module,
      Provider<MyStarsActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static MyStarsActivityModule_ProvideLifecycleOwnerFactory create(
      MyStarsActivityModule module, Provider<MyStarsActivity> activityProvider) {
    return new MyStarsActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(MyStarsActivityModule module,
      MyStarsActivity activity) {
    return Preconditions.checkNotNull(module.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
