package chat.rocket.android.authentication.login.di

import chat.rocket.android.authentication.login.ui.LoginFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the log-in form. */
@Module
abstract class LoginFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [LoginFragmentModule::class])
    abstract fun provideLoginFragment(): LoginFragment
}
