/*
 * Lets Dagger inject PasswordFragment through a @PerFragment subcomponent. That subcomponent
 * installs PasswordFragmentModule, which supplies the fragment's view and CancelStrategy.
 */
package chat.rocket.android.mine.password.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.mine.password.ui.PasswordFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the password fragment. */
@Module
abstract class PasswordFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [PasswordFragmentModule::class])
    abstract fun providePasswordFragment(): PasswordFragment
}
