/*
 * Sets the presenter field of a GroupDetailItemActivity from a provider. injectMembers pulls a
 * value from the provider on each call and passes it to the static injectPresenter, which can also
 * be called directly with a presenter the caller already holds.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupItemPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailItemActivity_MembersInjector implements MembersInjector<GroupDetailItemActivity> {
    private final Provider<GroupItemPresent> presenterProvider;

    public GroupDetailItemActivity_MembersInjector(Provider<GroupItemPresent> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupDetailItemActivity> create(Provider<GroupItemPresent> presenterProvider) {
        return new GroupDetailItemActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GroupDetailItemActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(GroupDetailItemActivity instance, GroupItemPresent presenter) {
        // This is a plain field assignment, so the field must be reachable from this package, and
        // any value already there is overwritten.
        instance.presenter = presenter;
    }
}
