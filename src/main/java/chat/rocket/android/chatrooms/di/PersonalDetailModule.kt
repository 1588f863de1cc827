/*
 * Supplies Dagger bindings for PersonalDetailActivity. The activity is exposed as its
 * LifecycleOwner and as an ItemContact.View. A single activity-scoped Job is paired with that
 * owner to build the CancelStrategy for this component.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.presentation.ItemContact
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class PersonalDetailModule {

    /**
     * Because it is scoped, every consumer in this component shares this one Job, including the
     * CancelStrategy below.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: PersonalDetailActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: PersonalDetailActivity): ItemContact.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
