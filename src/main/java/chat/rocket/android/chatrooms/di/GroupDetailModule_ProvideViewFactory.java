/*
 * Supplies the GroupDetailContact.View for GroupDetailActivity by passing the activity from
 * activityProvider to GroupDetailModule.provideView. get forwards to the static provideInstance,
 * which resolves the activity and calls proxyProvideView. create pairs the module with the
 * provider. The factory keeps no result, so each get resolves the activity and calls the module
 * again.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.GroupDetailActivity;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupDetailModule_ProvideViewFactory implements Factory<GroupDetailContact.View> {
  private final GroupDetailModule module;

  private final Provider<GroupDetailActivity> activityProvider;

  public GroupDetailModule_ProvideViewFactory(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static GroupDetailContact.View provideInstance(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static GroupDetailModule_ProvideViewFactory create(GroupDetailModule module,
      Provider<GroupDetailActivity> activityProvider) {
    return new GroupDetailModule_ProvideViewFactory(module, activityProvider);
  }

  public static GroupDetailContact.View proxyProvideView(GroupDetailModule instance,
      GroupDetailActivity activity) {
    // Throws with the given message if provideView returns null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
