/*
 * Supplies a GroupDetailContact.View for GroupDetailFragment by passing the fragment from
 * fragProvider to GroupDetailFragmentModule.provideFavoriteMessagesView. get forwards to the
 * static provideInstance, which resolves the fragment and calls proxyProvideFavoriteMessagesView.
 * create builds a factory from the module and the provider.
 * GroupDetailFragmentProvider_ProvideGroupDetailFragment declares GroupDetailFragmentModule as the
 * module of its fragment subcomponent.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.GroupDetailFragment;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory implements Factory<GroupDetailContact.View> {
  private final GroupDetailFragmentModule module;

  private final Provider<GroupDetailFragment> fragProvider;

  public GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory(GroupDetailFragmentModule module,
      Provider<GroupDetailFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, fragProvider);
  }

  public static GroupDetailContact.View provideInstance(GroupDetailFragmentModule module,
      Provider<GroupDetailFragment> fragProvider) {
    return proxyProvideFavoriteMessagesView(module, fragProvider.get());
  }

  public static GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory create(
      GroupDetailFragmentModule module, Provider<GroupDetailFragment> fragProvider) {
    return new GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory(module, fragProvider);
  }

  public static GroupDetailContact.View proxyProvideFavoriteMessagesView(
      GroupDetailFragmentModule instance, GroupDetailFragment frag) {
    // Throws with the given message when provideFavoriteMessagesView returns null, so the fragment
    // never receives a null view.
    return Preconditions.checkNotNull(instance.provideFavoriteMessagesView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
