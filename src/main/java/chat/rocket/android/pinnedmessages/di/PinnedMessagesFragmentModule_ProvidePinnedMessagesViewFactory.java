/*
 * Supplies the PinnedMessagesView for the pinned-messages screen by asking
 * PinnedMessagesFragmentModule to turn the fragment into a view. get and the static
 * provideInstance resolve the fragment from its provider at call time.
 * proxyProvidePinnedMessagesView then rejects a null result with an exception, since the module
 * method is not marked nullable.
 */
package chat.rocket.android.pinnedmessages.di;

import chat.rocket.android.pinnedmessages.presentation.PinnedMessagesView;
import chat.rocket.android.pinnedmessages.ui.PinnedMessagesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory implements Factory<PinnedMessagesView> {
    private final PinnedMessagesFragmentModule module;
    private final Provider<PinnedMessagesFragment> fragProvider;

    public PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory(PinnedMessagesFragmentModule module, Provider<PinnedMessagesFragment> fragProvider) {
        this.module = module;
        this.fragProvider = fragProvider;
    }

    @Override
    public PinnedMessagesView get() {
        // Each call fetches the fragment again and calls the module again; no result is cached
        // here.
        return provideInstance(this.module, this.fragProvider);
    }

    public static PinnedMessagesView provideInstance(PinnedMessagesFragmentModule module, Provider<PinnedMessagesFragment> fragProvider) {
        return proxyProvidePinnedMessagesView(module, fragProvider.get());
    }

    public static PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory create(PinnedMessagesFragmentModule module, Provider<PinnedMessagesFragment> fragProvider) {
        return new PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory(module, fragProvider);
    }

    public static PinnedMessagesView proxyProvidePinnedMessagesView(PinnedMessagesFragmentModule instance, PinnedMessagesFragment frag) {
        // A null from the module fails fast here with a NullPointerException that states the rule,
        // rather than failing later where the view is used.
        return Preconditions.checkNotNull(instance.providePinnedMessagesView(frag), "Cannot return null from a non-@Nullable @Provides method");
    }
}
