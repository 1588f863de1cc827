/*
 * Has Dagger's Android injector build a per-fragment subcomponent for NewRepeatFragment, with
 * RepeatFragmentModule's bindings installed.
 */
package chat.rocket.android.repeat.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.repeat.ui.NewRepeatFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RepeatFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [(RepeatFragmentModule::class)])
    abstract fun provideDirectoryFragment(): NewRepeatFragment
}
