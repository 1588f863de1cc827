package chat.rocket.android.authentication.onboarding.di

import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the first-run screen. */
@Module
abstract class OnBoardingFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [OnBoardingFragmentModule::class])
    abstract fun provideOnBoardingFragment(): OnBoardingFragment
}
