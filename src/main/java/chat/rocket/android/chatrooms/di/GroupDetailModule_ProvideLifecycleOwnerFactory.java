/*
 * Supplies the LifecycleOwner for GroupDetailModule by handing the GroupDetailActivity from
 * activityProvider to provideLifecycleOwner. get forwards to the static provideInstance, which
 * resolves the activity and calls proxyProvideLifecycleOwner. create pairs the module with the
 * provider. LifecycleOwner is the type that GroupDetailModule_ProvideCancelStrategyFactory asks of
 * its ownerProvider.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.GroupDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupDetailModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final GroupDetailModule module;

  private final Provider<GroupDetailActivity> activityProvider;

  public GroupDetailModule_ProvideLifecycleOwnerFactory(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static GroupDetailModule_ProvideLifecycleOwnerFactory create(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    return new GroupDetailModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(GroupDetailModule instance,
      GroupDetailActivity activity) {
    // A null owner from the module throws here with the given message, which ends injection before
    // anything can use the owner.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
