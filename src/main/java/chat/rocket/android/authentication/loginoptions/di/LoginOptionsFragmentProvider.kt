package chat.rocket.android.authentication.loginoptions.di

import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the choice of log-in methods. */
@Module
abstract class LoginOptionsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [LoginOptionsFragmentModule::class])
    abstract fun providesLoginOptionFragment(): LoginOptionsFragment
}
