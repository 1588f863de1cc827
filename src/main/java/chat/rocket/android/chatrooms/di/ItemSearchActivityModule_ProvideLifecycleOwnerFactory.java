/*
 * Turns the ItemSearchActivity from activityProvider into a LifecycleOwner through the module's
 * provideLifecycleOwner. The call runs get, then provideInstance, which fetches the activity, then
 * proxyProvideLifecycleOwner, which calls the module and checks the result. No value is cached
 * here, so repeated get calls repeat both the activity lookup and the module call.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.ItemSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemSearchActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ItemSearchActivityModule module;

  private final Provider<ItemSearchActivity> activityProvider;

  public ItemSearchActivityModule_ProvideLifecycleOwnerFactory(ItemSearchActivityModule module,
      Provider<ItemSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ItemSearchActivityModule module,
      Provider<ItemSearchActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  /**
   * Wiring entry point; it keeps the arguments and defers all lookups to get.
   */
  public static ItemSearchActivityModule_ProvideLifecycleOwnerFactory create(
      ItemSearchActivityModule module, Provider<ItemSearchActivity> activityProvider) {
    return new ItemSearchActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(ItemSearchActivityModule instance,
      ItemSearchActivity activity) {
    // A null owner is refused with a NullPointerException and this message rather than passed on
    // to injected code.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
