package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.ui.ReadUsersFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the users who have read a message. */
@Module
abstract class ReadUsersFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ReadUsersFragmentModule::class])
    abstract fun provideUnreadUsersFragment(): ReadUsersFragment
}
