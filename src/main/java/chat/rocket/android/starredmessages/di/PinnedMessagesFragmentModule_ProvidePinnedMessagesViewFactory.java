/*
 * Supplies a PinnedMessagesView by passing a StarredMessagesFragment to
 * PinnedMessagesFragmentModule.providePinnedMessagesView. get delegates to provideInstance, which
 * resolves the fragment at call time, and then to proxyProvidePinnedMessagesView, which
 * null-checks the module result. The module instance is held for the factory's lifetime and reused
 * on every call.
 */
package chat.rocket.android.starredmessages.di;

import chat.rocket.android.starredmessages.presentation.PinnedMessagesView;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory implements Factory<PinnedMessagesView> {
  private final PinnedMessagesFragmentModule module;

  /**
   * Yields the StarredMessagesFragment instance that the module turns into the view.
   */
  private final Provider<StarredMessagesFragment> fragProvider;

  public PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory(
      PinnedMessagesFragmentModule module, Provider<StarredMessagesFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public PinnedMessagesView get() {
    return provideInstance(module, fragProvider);
  }

  /**
   * Each call asks fragProvider for the fragment again instead of caching it, so any caching
   * depends on the provider.
   */
  public static PinnedMessagesView provideInstance(PinnedMessagesFragmentModule module,
      Provider<StarredMessagesFragment> fragProvider) {
    return proxyProvidePinnedMessagesView(module, fragProvider.get());
  }

  public static PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory create(
      PinnedMessagesFragmentModule module, Provider<StarredMessagesFragment> fragProvider) {
    return new PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory(module, fragProvider);
  }

  /**
   * The module's result must not be null; checkNotNull throws NullPointerException with the
   * message instead of returning it.
   */
  public static PinnedMessagesView proxyProvidePinnedMessagesView(
      PinnedMessagesFragmentModule module, StarredMessagesFragment frag) {
    return Preconditions.checkNotNull(module.providePinnedMessagesView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
