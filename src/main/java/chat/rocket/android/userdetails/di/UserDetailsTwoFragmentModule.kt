/*
 * Binds UserDetailsTwoView to the injected UserDetailTwoFragment itself, per fragment scope, so
 * anything in that graph requesting the view receives that same fragment instance.
 */
package chat.rocket.android.userdetails.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.userdetails.presentation.UserDetailsTwoView
import chat.rocket.android.userdetails.ui.UserDetailTwoFragment

import dagger.Module
import dagger.Provides

@Module
class UserDetailsTwoFragmentModule {
    @Provides
    @PerFragment
    fun provideUserDetailsView(frag: UserDetailTwoFragment): UserDetailsTwoView = frag
}
