/*
 * Supplies activity-scoped objects for RepeatActivity: a navigator wrapping it, one Job, the
 * activity as LifecycleOwner, and a CancelStrategy built from those last two.
 */
package chat.rocket.android.repeat.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.repeat.presentation.RepeatNavigator
import chat.rocket.android.repeat.ui.RepeatActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class RepeatModule {

    @Provides
    @PerActivity
    fun provideNavigator(activity: RepeatActivity): RepeatNavigator {
        return RepeatNavigator(activity)
    }

    @Provides
    @PerActivity
    fun provideJob(): Job {
        return Job()
    }

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: RepeatActivity): LifecycleOwner {
        return activity
    }

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }


}
