/*
 * Supplies the user name registration screen's view for injection: the fragment being injected is
 * returned as its RegisterUsernameView, so the presenter talks to that fragment.
 */
package chat.rocket.android.authentication.registerusername.di

import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernameView
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

/** The user name registration: the fragment is its own view. */
@Module
class RegisterUsernameFragmentModule {

    @Provides
    @PerFragment
    fun registerUsernameView(frag: RegisterUsernameFragment): RegisterUsernameView = frag
}
