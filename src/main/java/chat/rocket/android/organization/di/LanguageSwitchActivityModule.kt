/*
 * Supplies LanguageSwitchActivity's scoped Job, exposes the activity as a LifecycleOwner, and
 * builds a CancelStrategy from the two for injection.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class LanguageSwitchActivityModule {
    /**
     * Scoped per activity, so every injection inside one activity component gets the same Job.
     */
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: LanguageSwitchActivity): LifecycleOwner = activity

    /**
     * Takes the owner and Job from this module.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
