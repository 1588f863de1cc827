/*
 * Sets the presenter of a ReadUsersFragment under Dagger's MembersInjector contract. The stored
 * Provider is queried once per injectMembers call, and its result is written straight into the
 * fragment's field.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.chatroom.presentation.ReadUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadUsersFragment_MembersInjector implements MembersInjector<ReadUsersFragment> {
    private final Provider<ReadUsersPresenter> presenterProvider;

    public ReadUsersFragment_MembersInjector(Provider<ReadUsersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReadUsersFragment> create(
            Provider<ReadUsersPresenter> presenterProvider) {
        return new ReadUsersFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReadUsersFragment instance) {
        // get runs at injection time, so a binding that fails surfaces here rather than in the
        // constructor or in create.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ReadUsersFragment instance, ReadUsersPresenter presenter) {
        instance.presenter = presenter;
    }
}
