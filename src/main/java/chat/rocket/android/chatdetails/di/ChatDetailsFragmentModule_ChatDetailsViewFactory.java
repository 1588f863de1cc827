/*
 * Dagger factory for the ChatDetailContact.View binding. Each get takes the ChatDetailsFragment
 * from its provider and passes it to chatDetailsView on ChatDetailsFragmentModule, returning the
 * view that method yields. No instance is kept, so each get calls the module again.
 */
package chat.rocket.android.chatdetails.di;

import chat.rocket.android.chatdetails.presentation.ChatDetailContact;
import chat.rocket.android.chatdetails.ui.ChatDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsFragmentModule_ChatDetailsViewFactory
    implements Factory<ChatDetailContact.View> {
  private final ChatDetailsFragmentModule module;

  private final Provider<ChatDetailsFragment> fragProvider;

  public ChatDetailsFragmentModule_ChatDetailsViewFactory(
      ChatDetailsFragmentModule module, Provider<ChatDetailsFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ChatDetailContact.View get() {
    return provideInstance(module, fragProvider);
  }

  public static ChatDetailContact.View provideInstance(
      ChatDetailsFragmentModule module, Provider<ChatDetailsFragment> fragProvider) {
    // The fragment is fetched on every call; the factory keeps only the module and the provider.
    return proxyChatDetailsView(module, fragProvider.get());
  }

  public static ChatDetailsFragmentModule_ChatDetailsViewFactory create(
      ChatDetailsFragmentModule module, Provider<ChatDetailsFragment> fragProvider) {
    return new ChatDetailsFragmentModule_ChatDetailsViewFactory(module, fragProvider);
  }

  public static ChatDetailContact.View proxyChatDetailsView(
      ChatDetailsFragmentModule instance, ChatDetailsFragment frag) {
    // A null view from chatDetailsView throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.chatDetailsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
