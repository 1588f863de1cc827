/*
 * Supplies the RedPacketDetailsView for the Dagger graph by passing the
 * GroupRedPacketDetailsActivity to GroupRedPacketDetailsActivityModule.provideView. get calls
 * provideInstance, which obtains the activity from its provider each time and hands it to the
 * static proxy, where the module turns it into the view.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.RedPacketDetailsView;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupRedPacketDetailsActivityModule_ProvideViewFactory implements Factory<RedPacketDetailsView> {
  private final GroupRedPacketDetailsActivityModule module;

  private final Provider<GroupRedPacketDetailsActivity> activityProvider;

  public GroupRedPacketDetailsActivityModule_ProvideViewFactory(
      GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedPacketDetailsView get() {
    return provideInstance(module, activityProvider);
  }

  public static RedPacketDetailsView provideInstance(GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    // The activity is fetched only when a view is requested, not when the factory is built,
    // because the constructor only stores the provider.
    return proxyProvideView(module, activityProvider.get());
  }

  public static GroupRedPacketDetailsActivityModule_ProvideViewFactory create(
      GroupRedPacketDetailsActivityModule module,
      Provider<GroupRedPacketDetailsActivity> activityProvider) {
    return new GroupRedPacketDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static RedPacketDetailsView proxyProvideView(GroupRedPacketDetailsActivityModule instance,
      GroupRedPacketDetailsActivity activity) {
    // A null view from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
