package chat.rocket.android.authentication.signup.di

import chat.rocket.android.authentication.signup.ui.SignupFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the sign-up form. */
@Module
abstract class SignUpFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [SignupFragmentModule::class])
    abstract fun provideSignupFragment(): SignupFragment
}
