/*
 * Gives Dagger the per-activity bindings for CameraVideoActivity: one Job, the activity as its
 * LifecycleOwner, and a CancelStrategy built from the two.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class CameraVideoActivityModule {
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: CameraVideoActivity): LifecycleOwner = activity

    /**
     * Dagger passes in the scoped Job and owner from this module, so the strategy shares the
     * activity's single Job.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
