/*
 * Binds the authentication activity into the graph as its navigator, its language view and its
 * lifecycle owner, and builds a Job and a CancelStrategy from them. Every binding is PerActivity,
 * so each activity instance gets one of each.
 */
package chat.rocket.android.authentication.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** The log-in screen: its navigator, its language view and the coroutine scope of the activity. */
@Module
class AuthenticationModule {

    @Provides
    @PerActivity
    fun provideAuthenticationNavigator(activity: AuthenticationActivity) =
        AuthenticationNavigator(activity)

    @Provides
    @PerActivity
    fun appLanguageView(activity: AuthenticationActivity): AppLanguageView = activity

    /**
     * A new Job for each activity. The CancelStrategy below receives this same Job, paired with
     * the activity as owner.
     */
    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: AuthenticationActivity): LifecycleOwner = activity

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
