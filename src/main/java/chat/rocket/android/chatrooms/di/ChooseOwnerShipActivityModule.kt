/*
 * Supplies Dagger bindings for ChooseOwnerShipActivity. The activity is exposed as its
 * LifecycleOwner and as a GroupDetailContact.View. A single activity-scoped Job is paired with
 * that owner to build the CancelStrategy used inside this component.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class ChooseOwnerShipActivityModule {

    /**
     * Scoping keeps one Job per activity component, and that Job is the one passed to
     * provideCancelStrategy below.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ChooseOwnerShipActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: ChooseOwnerShipActivity): GroupDetailContact.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
