package chat.rocket.android.authentication.twofactor.di

import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the two-factor code screen. */
@Module
abstract class TwoFAFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [TwoFAFragmentModule::class])
    abstract fun provideTwoFAFragment(): TwoFAFragment
}
