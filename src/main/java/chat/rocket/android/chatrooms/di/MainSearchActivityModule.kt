/*
 * Supplies Dagger bindings for MainSearchActivity. The activity serves as its LifecycleOwner and
 * as its MainSearchContract.View. One activity-scoped Job and that owner are combined into the
 * CancelStrategy used within this component.
 */
package chat.rocket.android.chatrooms.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.presentation.MainSearchContract
import chat.rocket.android.chatrooms.ui.MainSearchActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class MainSearchActivityModule {

    /**
     * Scoping caches a single Job per activity component, and CancelStrategy receives that same
     * instance.
     */
    @PerActivity
    @Provides
    fun provideJob() = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: MainSearchActivity): LifecycleOwner {
        return activity
    }

    @PerActivity
    @Provides
    fun provideView(activity: MainSearchActivity): MainSearchContract.View {
        return activity
    }

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

}
