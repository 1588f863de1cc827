/*
 * Through dagger.android, declares a generated fragment-scoped subcomponent that injects
 * GroupManageFragment. That subcomponent installs GroupManageFragmentModule, which exposes the
 * fragment as its view.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.chatrooms.ui.GroupManageFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GroupManageFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(GroupManageFragmentModule::class))
    abstract fun provideGroupManageFragment(): GroupManageFragment

}
