/*
 * Supplies Dagger bindings for ChooseAdministratorActivity. One activity-scoped Job is created,
 * and the activity serves as both its LifecycleOwner and its AdministratorContact.View. That owner
 * and that Job are then combined into the CancelStrategy this component hands out.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class ChooseAdministratorActivityModule {

    @PerActivity
    @Provides
    fun provideJob() = Job()

    /**
     * This method and provideView both return the same activity instance, so the lifecycle owner
     * and the view are one object.
     */
    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ChooseAdministratorActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: ChooseAdministratorActivity): AdministratorContact.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
