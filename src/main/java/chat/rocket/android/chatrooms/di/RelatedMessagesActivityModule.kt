/*
 * Supplies Dagger bindings for RelatedMessagesActivity. The activity acts as both its
 * LifecycleOwner and its RelateMessagesContract.View. One activity-scoped Job is combined with
 * that owner into the CancelStrategy handed out inside this component.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.presentation.RelateMessagesContract
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class RelatedMessagesActivityModule {

    /**
     * One Job is cached per activity component, so the CancelStrategy and any other consumer get
     * the same instance.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: RelatedMessagesActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: RelatedMessagesActivity): RelateMessagesContract.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
