/*
 * Dagger module that has an Android injector generated for UserDetailTwoFragment, scoped per
 * fragment and built with UserDetailsTwoFragmentModule, so AndroidSupportInjection can fill its
 * fields.
 */
package chat.rocket.android.userdetails.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.userdetails.ui.UserDetailTwoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UserDetailTwoFragmentProvider {
    @PerFragment
    @ContributesAndroidInjector(modules = arrayOf(UserDetailsTwoFragmentModule::class))
    abstract fun provideUserDetailTwoFragment(): UserDetailTwoFragment
}
