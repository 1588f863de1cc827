/*
 * Gives the directory module's LifecycleOwner by resolving a DirectoryActivity from its provider
 * and passing it to provideLifecycleOwner. get, provideInstance and proxyProvideLifecycleOwner
 * form a single chain. The last step throws a NullPointerException if the module returns null. The
 * activity provider is asked on each get, so the owner follows whichever activity that provider
 * returns at the time.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.directory.ui.DirectoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final DirectoryActivityModule module;

  private final Provider<DirectoryActivity> activityProvider;

  public DirectoryActivityModule_ProvideLifecycleOwnerFactory(DirectoryActivityModule module,
      Provider<DirectoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(DirectoryActivityModule module,
      Provider<DirectoryActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * create does the same as the constructor: it stores the module and provider without resolving
   * the activity.
   */
  public static DirectoryActivityModule_ProvideLifecycleOwnerFactory create(
      DirectoryActivityModule module, Provider<DirectoryActivity> activityProvider) {
    return new DirectoryActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(DirectoryActivityModule instance,
      DirectoryActivity directoryActivity) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(directoryActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
