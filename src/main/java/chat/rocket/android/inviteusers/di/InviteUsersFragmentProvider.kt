package chat.rocket.android.inviteusers.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.inviteusers.ui.InviteUsersFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of inviting users to a room. */
@Module
abstract class InviteUsersFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [InviteUsersFragmentModule::class])
    abstract fun provideInviteUsersFragment(): InviteUsersFragment
}
