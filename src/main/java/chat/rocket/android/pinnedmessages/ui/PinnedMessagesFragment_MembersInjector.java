/*
 * Fills the presenter and analyticsManager fields of a PinnedMessagesFragment. injectMembers reads
 * both providers on each call and hands the values to the two static inject methods. Those methods
 * assign the fields directly and can also be used alone with values the caller already holds.
 */
package chat.rocket.android.pinnedmessages.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.pinnedmessages.presentation.PinnedMessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinnedMessagesFragment_MembersInjector implements MembersInjector<PinnedMessagesFragment> {
    private final Provider<PinnedMessagesPresenter> presenterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public PinnedMessagesFragment_MembersInjector(Provider<PinnedMessagesPresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<PinnedMessagesFragment> create(Provider<PinnedMessagesPresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new PinnedMessagesFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
    }

    @Override
    public void injectMembers(PinnedMessagesFragment instance) {
        // The presenter is set before the analytics manager, and each provider is read once per
        // injected fragment.
        injectPresenter(instance, this.presenterProvider.get());
        injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
    }

    public static void injectPresenter(PinnedMessagesFragment instance, PinnedMessagesPresenter presenter) {
        // This is a plain field assignment, so the fields must be reachable from this package, and
        // any value already there is overwritten.
        instance.presenter = presenter;
    }

    public static void injectAnalyticsManager(PinnedMessagesFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
