/*
 * Binds the password fragment as its own view and lifecycle owner. It also builds a CancelStrategy
 * from that owner and a Job for the presenter's coroutines. Each of these is made once per
 * fragment.
 */
package chat.rocket.android.mine.password.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.mine.password.presentation.PasswordView
import chat.rocket.android.mine.password.ui.PasswordFragment
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** Changing the password; the coroutines follow the fragment. */
@Module
class PasswordFragmentModule {

    @Provides
    @PerFragment
    fun passwordView(frag: PasswordFragment): PasswordView = frag

    @Provides
    @PerFragment
    fun settingsLifecycleOwner(frag: PasswordFragment): LifecycleOwner = frag

    /**
     * One Job per fragment, shared with the CancelStrategy below.
     */
    @Provides
    @PerFragment
    fun provideJob(): Job = Job()

    @Provides
    @PerFragment
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
