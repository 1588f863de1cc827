/*
 * Supplies the objects of the server-switching screen. The navigator and the view both come from
 * the ChangeServerActivity. A CancelStrategy ties coroutine work to that activity's lifecycle
 * through a Job.
 */
package chat.rocket.android.server.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.server.presentation.ChangeServerNavigator
import chat.rocket.android.server.presentation.ChangeServerView
import chat.rocket.android.server.ui.ChangeServerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** Switching to another server or account. */
@Module
class ChangeServerModule {

    @Provides
    @PerActivity
    fun provideChangeServerNavigator(activity: ChangeServerActivity) =
        ChangeServerNavigator(activity)

    @Provides
    @PerActivity
    fun changeServerView(activity: ChangeServerActivity): ChangeServerView = activity

    /**
     * The Job is scoped per activity, but the CancelStrategy binding is not. So every
     * CancelStrategy made within one activity shares this single Job.
     */
    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    fun provideLifecycleOwner(activity: ChangeServerActivity): LifecycleOwner = activity

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
