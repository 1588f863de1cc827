package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.ui.UnreadUsersFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the users who have not read a message. */
@Module
abstract class UnreadUsersFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [UnreadUsersFragmentModule::class])
    abstract fun provideUnreadUsersFragment(): UnreadUsersFragment
}
