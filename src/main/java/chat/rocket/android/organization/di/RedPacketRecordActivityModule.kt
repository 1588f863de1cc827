/*
 * Provides RedPacketRecordActivity's per-activity bindings: a scoped Job, the activity as
 * LifecycleOwner and as RedPacketRecordsView, and a CancelStrategy made from owner and Job.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.mine.presentation.RedPacketRecordsView
import chat.rocket.android.mine.ui.RedPacketRecordActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class RedPacketRecordActivityModule {
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: RedPacketRecordActivity): LifecycleOwner = activity
    /**
     * Injecting RedPacketRecordsView yields this same activity, so view calls reach it directly.
     */
    @PerActivity
    @Provides
    fun provideView(activity: RedPacketRecordActivity): RedPacketRecordsView = activity
    /**
     * Reuses the activity's single scoped Job together with the owner bound above.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
