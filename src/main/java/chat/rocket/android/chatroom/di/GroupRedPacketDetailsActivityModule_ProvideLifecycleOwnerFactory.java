/*
 * Exposes the GroupRedPacketDetailsActivity as a LifecycleOwner for the Dagger graph through
 * GroupRedPacketDetailsActivityModule.provideLifecycleOwner. get runs provideInstance, which pulls
 * the activity from its provider on each call and passes it to the static proxy that calls the
 * module. create offers the same wiring as the constructor in static form.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRedPacketDetailsActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final GroupRedPacketDetailsActivityModule module;

  private final Provider<GroupRedPacketDetailsActivity> activityProvider;

  public GroupRedPacketDetailsActivityModule_ProvideLifecycleOwnerFactory(
      GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static GroupRedPacketDetailsActivityModule_ProvideLifecycleOwnerFactory create(
      GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    return new GroupRedPacketDetailsActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      GroupRedPacketDetailsActivityModule instance, GroupRedPacketDetailsActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // anything injected with the owner never receives null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
