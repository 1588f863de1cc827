/*
 * Supplies MyStarsActivity's graph: the activity acts as both its MyStarsView and its
 * LifecycleOwner. A CancelStrategy is built from that owner and a Job. Because every binding is
 * @PerActivity, one activity graph shares a single Job and a single CancelStrategy.
 */
package chat.rocket.android.starredmessages.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.starredmessages.presentation.MyStarsView
import chat.rocket.android.starredmessages.ui.MyStarsActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** The user's starred messages across rooms. */
@Module
class MyStarsActivityModule {

    @Provides
    @PerActivity
    fun provideView(activity: MyStarsActivity): MyStarsView = activity

    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: MyStarsActivity): LifecycleOwner = activity

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
