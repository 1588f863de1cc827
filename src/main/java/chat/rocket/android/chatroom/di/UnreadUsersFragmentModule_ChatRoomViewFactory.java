/*
 * Supplies the UnreadUsersView for the unread-users fragment. get() resolves the fragment and
 * passes it through provideInstance and proxyChatRoomView to
 * UnreadUsersFragmentModule.chatRoomView, which returns the fragment itself as the view. The
 * static methods allow the same call without an instance.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.UnreadUsersView;
import chat.rocket.android.chatroom.ui.UnreadUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnreadUsersFragmentModule_ChatRoomViewFactory implements Factory<UnreadUsersView> {
  private final UnreadUsersFragmentModule module;

  private final Provider<UnreadUsersFragment> fragProvider;

  public UnreadUsersFragmentModule_ChatRoomViewFactory(
      UnreadUsersFragmentModule module,
      Provider<UnreadUsersFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public UnreadUsersView get() {
    // Each call asks the fragment provider and the module again; this class holds no view of its
    // own.
    return provideInstance(module, fragProvider);
  }

  public static UnreadUsersView provideInstance(
      UnreadUsersFragmentModule module,
      Provider<UnreadUsersFragment> fragProvider) {
    return proxyChatRoomView(module, fragProvider.get());
  }

  public static UnreadUsersFragmentModule_ChatRoomViewFactory create(
      UnreadUsersFragmentModule module,
      Provider<UnreadUsersFragment> fragProvider) {
    return new UnreadUsersFragmentModule_ChatRoomViewFactory(module, fragProvider);
  }

  public static UnreadUsersView proxyChatRoomView(
      UnreadUsersFragmentModule instance,
      UnreadUsersFragment frag) {
    // A null view from chatRoomView throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.chatRoomView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
