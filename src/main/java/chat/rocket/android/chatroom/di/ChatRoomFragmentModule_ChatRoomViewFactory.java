/*
 * Serves the chatRoomView binding. get pulls the fragment from its provider and hands it to
 * ChatRoomFragmentModule.chatRoomView, which returns the fragment itself as the ChatRoomView.
 * create and the constructor only store the module and provider, so nothing is resolved until get.
 * The static provideInstance and proxyChatRoomView let callers build the view without a factory
 * instance.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.ChatRoomView;
import chat.rocket.android.chatroom.ui.ChatRoomFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomFragmentModule_ChatRoomViewFactory implements Factory<ChatRoomView> {
  private final ChatRoomFragmentModule module;

  private final Provider<ChatRoomFragment> fragProvider;

  public ChatRoomFragmentModule_ChatRoomViewFactory(
      ChatRoomFragmentModule module,
      Provider<ChatRoomFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ChatRoomView get() {
    return provideInstance(module, fragProvider);
  }

  public static ChatRoomView provideInstance(
      ChatRoomFragmentModule module,
      Provider<ChatRoomFragment> fragProvider) {
    return proxyChatRoomView(module, fragProvider.get());
  }

  public static ChatRoomFragmentModule_ChatRoomViewFactory create(
      ChatRoomFragmentModule module,
      Provider<ChatRoomFragment> fragProvider) {
    return new ChatRoomFragmentModule_ChatRoomViewFactory(module, fragProvider);
  }

  public static ChatRoomView proxyChatRoomView(
      ChatRoomFragmentModule instance,
      ChatRoomFragment frag) {
    // Throws NullPointerException with this message if the module returns null, instead of handing
    // out a null view.
    return Preconditions.checkNotNull(
        instance.chatRoomView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
