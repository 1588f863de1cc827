/*
 * Builds the GroupDetailContact.View for a GroupQrCodeActivity by passing the activity from
 * activityProvider to the module's provideView method. get, provideInstance and proxyProvideView
 * form one chain, and each step adds only the provider lookup or the null check. Nothing is stored
 * between calls, so each get reaches the module anew.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupQrCodeActivityModule_ProvideViewFactory implements Factory<GroupDetailContact.View> {
  private final GroupQrCodeActivityModule module;

  private final Provider<GroupQrCodeActivity> activityProvider;

  public GroupQrCodeActivityModule_ProvideViewFactory(GroupQrCodeActivityModule module,
      Provider<GroupQrCodeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static GroupDetailContact.View provideInstance(GroupQrCodeActivityModule module,
      Provider<GroupQrCodeActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  /**
   * Only stores the module and provider; no activity is looked up until get runs.
   */
  public static GroupQrCodeActivityModule_ProvideViewFactory create(
      GroupQrCodeActivityModule module, Provider<GroupQrCodeActivity> activityProvider) {
    return new GroupQrCodeActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static GroupDetailContact.View proxyProvideView(GroupQrCodeActivityModule instance,
      GroupQrCodeActivity activity) {
    // A null view from the module stops injection here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
