/*
 * Maps a LanguageSwitchActivity to the LifecycleOwner for its module. get calls provideInstance,
 * which resolves the activity from its provider and passes it to provideLifecycleOwner through
 * proxyProvideLifecycleOwner. That proxy throws a NullPointerException if the module returns null.
 * create and the constructor only store the module and provider, so the activity is looked up when
 * get runs, not when the factory is built.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageSwitchActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final LanguageSwitchActivityModule module;

  private final Provider<LanguageSwitchActivity> activityProvider;

  public LanguageSwitchActivityModule_ProvideLifecycleOwnerFactory(
      LanguageSwitchActivityModule module,
      Provider<LanguageSwitchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(LanguageSwitchActivityModule module,
      Provider<LanguageSwitchActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static LanguageSwitchActivityModule_ProvideLifecycleOwnerFactory create(
      LanguageSwitchActivityModule module,
      Provider<LanguageSwitchActivity> activityProvider) {
    return new LanguageSwitchActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      LanguageSwitchActivityModule instance, LanguageSwitchActivity activity) {
    // This is static so a caller holding the activity can get the owner without going through a
    // provider.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
