/*
 * Dagger factory for the MentionsView binding. get() fetches the MentionsFragment from its
 * provider and hands it to MentionsFragmentModule.provideMentionsView, which returns the fragment
 * as its own view. create builds the factory, and proxyProvideMentionsView calls the module
 * directly.
 */
package chat.rocket.android.mentions.di;

import chat.rocket.android.mentions.presentention.MentionsView;
import chat.rocket.android.mentions.ui.MentionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MentionsFragmentModule_ProvideMentionsViewFactory implements Factory<MentionsView> {
  private final MentionsFragmentModule module;

  private final Provider<MentionsFragment> fragProvider;

  public MentionsFragmentModule_ProvideMentionsViewFactory(
      MentionsFragmentModule module,
      Provider<MentionsFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public MentionsView get() {
    // The fragment provider is asked anew on each get; nothing is cached here.
    return provideInstance(module, fragProvider);
  }

  public static MentionsView provideInstance(
      MentionsFragmentModule module,
      Provider<MentionsFragment> fragProvider) {
    return proxyProvideMentionsView(module, fragProvider.get());
  }

  public static MentionsFragmentModule_ProvideMentionsViewFactory create(
      MentionsFragmentModule module,
      Provider<MentionsFragment> fragProvider) {
    return new MentionsFragmentModule_ProvideMentionsViewFactory(module, fragProvider);
  }

  public static MentionsView proxyProvideMentionsView(
      MentionsFragmentModule instance,
      MentionsFragment frag) {
    // A null from the module throws with this message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideMentionsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
