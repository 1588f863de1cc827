/*
 * Dagger module for SetStatusActivity that binds the activity as its LifecycleOwner and pairs it
 * with a new Job inside a CancelStrategy. Every binding is @PerActivity, so each activity
 * component reuses one Job and one CancelStrategy.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.SetStatusActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class SetStatusActivityModule {

    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: SetStatusActivity): LifecycleOwner {
        return activity
    }

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
