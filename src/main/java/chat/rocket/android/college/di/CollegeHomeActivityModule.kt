/*
 * Supplies per-activity Dagger bindings for CollegeHomeActivity: a new Job, the activity itself as
 * its LifecycleOwner, and a CancelStrategy built from those two, so each is one shared instance
 * within an activity's scope.
 */
package chat.rocket.android.college.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.college.ui.CollegeHomeActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
@Suppress("unused")
class CollegeHomeActivityModule {

    @PerActivity
    @Provides
    fun provideJob(): Job {
        return Job()
    }
    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: CollegeHomeActivity): LifecycleOwner {
        return activity
    }
    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
