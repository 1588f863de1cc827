/*
 * Supplies Dagger bindings for GroupDetailActivity. The activity is offered as both its
 * LifecycleOwner and its GroupDetailContact.View. A single activity-scoped Job and that owner are
 * combined into the CancelStrategy for this component.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.GroupDetailActivity
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class GroupDetailModule {

    /**
     * One Job is cached for each activity component and is shared with the CancelStrategy built
     * below.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: GroupDetailActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: GroupDetailActivity): GroupDetailContact.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
