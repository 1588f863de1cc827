/*
 * Supplies the MessageInfoView by passing the fragment from the fragment provider to the module's
 * messageInfoView, which returns the fragment itself as the view. The static create and proxy
 * methods run the same path with or without a factory instance.
 */
package chat.rocket.android.chatinformation.di;

import chat.rocket.android.chatinformation.presentation.MessageInfoView;
import chat.rocket.android.chatinformation.ui.MessageInfoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageInfoFragmentModule_MessageInfoViewFactory implements Factory<MessageInfoView> {
  private final MessageInfoFragmentModule module;

  private final Provider<MessageInfoFragment> fragProvider;

  public MessageInfoFragmentModule_MessageInfoViewFactory(
      MessageInfoFragmentModule module,
      Provider<MessageInfoFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public MessageInfoView get() {
    return provideInstance(module, fragProvider);
  }

  public static MessageInfoView provideInstance(
      MessageInfoFragmentModule module,
      Provider<MessageInfoFragment> fragProvider) {
    // The fragment is taken from its provider on every get(), not held by this factory.
    return proxyMessageInfoView(module, fragProvider.get());
  }

  public static MessageInfoFragmentModule_MessageInfoViewFactory create(
      MessageInfoFragmentModule module,
      Provider<MessageInfoFragment> fragProvider) {
    return new MessageInfoFragmentModule_MessageInfoViewFactory(module, fragProvider);
  }

  public static MessageInfoView proxyMessageInfoView(
      MessageInfoFragmentModule instance,
      MessageInfoFragment frag) {
    // A null from the module throws a NullPointerException with this message rather than injecting
    // null.
    return Preconditions.checkNotNull(
        instance.messageInfoView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
