/*
 * Supplies Dagger bindings for ItemSearchActivity. The activity is exposed as both its
 * LifecycleOwner and its MainSearchContract.View. A single activity-scoped Job is combined with
 * that owner into the CancelStrategy this component provides.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.presentation.MainSearchContract
import chat.rocket.android.chatrooms.ui.ItemSearchActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class ItemSearchActivityModule {

    /**
     * One Job is kept per activity component and is reused by provideCancelStrategy.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ItemSearchActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: ItemSearchActivity): MainSearchContract.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
