/*
 * Supplies the FavoriteMessagesView for the favourite messages screen, which the module binds to
 * the FavoriteMessagesFragment itself. get goes through provideInstance, which takes the fragment
 * from its provider, then through proxyProvideFavoriteMessagesView, which asks the module and
 * throws a NullPointerException if it answers null. The module method is marked @PerFragment, but
 * this factory keeps nothing between calls.
 */
package chat.rocket.android.favoritemessages.di;

import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesView;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory implements Factory<FavoriteMessagesView> {
  private final FavoriteMessagesFragmentModule module;

  private final Provider<FavoriteMessagesFragment> fragProvider;

  public FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory(
      FavoriteMessagesFragmentModule module,
      Provider<FavoriteMessagesFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public FavoriteMessagesView get() {
    return provideInstance(module, fragProvider);
  }

  public static FavoriteMessagesView provideInstance(
      FavoriteMessagesFragmentModule module,
      Provider<FavoriteMessagesFragment> fragProvider) {
    // The fragment is read from its provider on every call rather than held.
    return proxyProvideFavoriteMessagesView(module, fragProvider.get());
  }

  public static FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory create(
      FavoriteMessagesFragmentModule module,
      Provider<FavoriteMessagesFragment> fragProvider) {
    // create stores its arguments only; no provider is read until get.
    return new FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory(
        module,
        fragProvider);
  }

  public static FavoriteMessagesView proxyProvideFavoriteMessagesView(
      FavoriteMessagesFragmentModule instance,
      FavoriteMessagesFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteMessagesView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
