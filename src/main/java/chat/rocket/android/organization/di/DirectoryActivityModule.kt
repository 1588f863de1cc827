/*
 * Provides the per-activity graph for DirectoryActivity: a scoped Job, the activity as both
 * LifecycleOwner and DirectoryActivityView, and a CancelStrategy that combines owner and Job.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.directory.ui.DirectoryActivity
import chat.rocket.android.organization.presenter.DirectoryActivityView
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class DirectoryActivityModule {
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: DirectoryActivity): LifecycleOwner = activity

    /**
     * Whatever injects DirectoryActivityView receives this same activity instance.
     */
    @PerActivity
    @Provides
    fun provideView(activity: DirectoryActivity): DirectoryActivityView = activity

    /**
     * Built from the owner and Job bound above, so it reuses the activity's one Job.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
