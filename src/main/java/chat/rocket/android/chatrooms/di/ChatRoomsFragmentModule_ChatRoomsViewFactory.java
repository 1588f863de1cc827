/*
 * Supplies the chat list's view: get() asks fragProvider for the fragment on every call, hands it
 * to the module's chatRoomsView and passes the result through Preconditions.checkNotNull. The
 * static create and proxy methods let callers build the factory, or run the binding, without
 * holding a factory instance.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.presentation.ChatRoomsView;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ChatRoomsViewFactory implements Factory<ChatRoomsView> {
  private final ChatRoomsFragmentModule module;

  private final Provider<ChatRoomsFragment> fragProvider;

  public ChatRoomsFragmentModule_ChatRoomsViewFactory(
      ChatRoomsFragmentModule module,
      Provider<ChatRoomsFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ChatRoomsView get() {
    return provideInstance(module, fragProvider);
  }

  public static ChatRoomsView provideInstance(
      ChatRoomsFragmentModule module,
      Provider<ChatRoomsFragment> fragProvider) {
    return proxyChatRoomsView(module, fragProvider.get());
  }

  public static ChatRoomsFragmentModule_ChatRoomsViewFactory create(
      ChatRoomsFragmentModule module,
      Provider<ChatRoomsFragment> fragProvider) {
    return new ChatRoomsFragmentModule_ChatRoomsViewFactory(module, fragProvider);
  }

  public static ChatRoomsView proxyChatRoomsView(
      ChatRoomsFragmentModule instance,
      ChatRoomsFragment frag) {
    // Throws NullPointerException with the given message when the module yields null, instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.chatRoomsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
