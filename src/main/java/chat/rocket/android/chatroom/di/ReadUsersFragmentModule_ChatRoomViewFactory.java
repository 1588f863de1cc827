/*
 * Supplies a ReadUsersView to the Dagger graph by handing the ReadUsersFragment to
 * ReadUsersFragmentModule.chatRoomView. get delegates to provideInstance, which takes the fragment
 * from its provider on every call and passes it to the static proxy that calls the module.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.ReadUsersView;
import chat.rocket.android.chatroom.ui.ReadUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadUsersFragmentModule_ChatRoomViewFactory implements Factory<ReadUsersView> {
  private final ReadUsersFragmentModule module;

  private final Provider<ReadUsersFragment> fragProvider;

  public ReadUsersFragmentModule_ChatRoomViewFactory(ReadUsersFragmentModule module,
      Provider<ReadUsersFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ReadUsersView get() {
    return provideInstance(module, fragProvider);
  }

  public static ReadUsersView provideInstance(ReadUsersFragmentModule module,
      Provider<ReadUsersFragment> fragProvider) {
    return proxyChatRoomView(module, fragProvider.get());
  }

  public static ReadUsersFragmentModule_ChatRoomViewFactory create(ReadUsersFragmentModule module,
      Provider<ReadUsersFragment> fragProvider) {
    return new ReadUsersFragmentModule_ChatRoomViewFactory(module, fragProvider);
  }

  public static ReadUsersView proxyChatRoomView(ReadUsersFragmentModule instance,
      ReadUsersFragment frag) {
    // checkNotNull throws a NullPointerException with this message when chatRoomView returns null,
    // so the view is never injected as null.
    return Preconditions.checkNotNull(instance.chatRoomView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
