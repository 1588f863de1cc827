package chat.rocket.android.userdetails.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.userdetails.ui.UserDetailsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of a user's details. */
@Module
abstract class UserDetailsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [UserDetailsFragmentModule::class])
    abstract fun provideUserDetailsFragment(): UserDetailsFragment
}
