/*
 * Supplies a GroupDetailContact.View for GroupManageFragment by passing the fragment from
 * fragProvider to GroupManageFragmentModule.provideFavoriteMessagesView. get forwards to the
 * static provideInstance, which resolves the fragment and calls proxyProvideFavoriteMessagesView.
 * create builds a factory from the module and the provider.
 * GroupManageFragmentProvider_ProvideGroupManageFragment declares GroupManageFragmentModule as the
 * module of its fragment subcomponent.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.GroupManageFragment;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory implements Factory<GroupDetailContact.View> {
  private final GroupManageFragmentModule module;

  private final Provider<GroupManageFragment> fragProvider;

  public GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory(
      GroupManageFragmentModule module, Provider<GroupManageFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, fragProvider);
  }

  public static GroupDetailContact.View provideInstance(GroupManageFragmentModule module,
      Provider<GroupManageFragment> fragProvider) {
    return proxyProvideFavoriteMessagesView(module, fragProvider.get());
  }

  public static GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory create(
      GroupManageFragmentModule module, Provider<GroupManageFragment> fragProvider) {
    return new GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory(module, fragProvider);
  }

  public static GroupDetailContact.View proxyProvideFavoriteMessagesView(
      GroupManageFragmentModule instance, GroupManageFragment frag) {
    // Throws with the given message when provideFavoriteMessagesView returns null, so the fragment
    // never receives a null view.
    return Preconditions.checkNotNull(instance.provideFavoriteMessagesView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
