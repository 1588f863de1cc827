/*
 * Lets Dagger inject MineFragment through a @PerFragment subcomponent that installs
 * MineFragmentModule.
 */
package chat.rocket.android.mine.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.mine.ui.MineFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the Me tab. */
@Module
abstract class MineFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [MineFragmentModule::class])
    abstract fun provideSettingsFragment(): MineFragment
}
