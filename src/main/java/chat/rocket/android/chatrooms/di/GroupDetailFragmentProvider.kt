/*
 * Through dagger.android, declares a generated fragment-scoped subcomponent that injects
 * GroupDetailFragment. That subcomponent installs GroupDetailFragmentModule, which supplies the
 * fragment as its view.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.chatrooms.ui.GroupDetailFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GroupDetailFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(GroupDetailFragmentModule::class))
    abstract fun provideGroupDetailFragment(): GroupDetailFragment

}
