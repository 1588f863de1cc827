/*
 * Gives ScanResultActivity a scoped Job, exposes the activity as LifecycleOwner, and constructs a
 * CancelStrategy from that owner and Job.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.main.ui.ScanResultActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class ScanResultActivityModule {
    /**
     * Within one activity component, every request for Job returns this same instance.
     */
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ScanResultActivity): LifecycleOwner = activity

    /**
     * Dagger supplies both arguments from this module.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
