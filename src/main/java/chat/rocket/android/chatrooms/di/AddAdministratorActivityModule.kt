/*
 * Supplies Dagger bindings for AddAdministratorActivity. Within one activity-scoped component it
 * provides a single Job. It exposes the activity as both its LifecycleOwner and its
 * AddAdministratorContact.View, and it builds a CancelStrategy from that owner and Job.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class AddAdministratorActivityModule {

    /**
     * Because this binding is scoped to the activity, every consumer in this component,
     * CancelStrategy included, gets the same Job instead of a new one.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: AddAdministratorActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: AddAdministratorActivity): AddAdministratorContact.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
