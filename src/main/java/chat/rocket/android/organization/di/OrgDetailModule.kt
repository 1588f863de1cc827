/*
 * Binds OrgDetailActivity into Dagger: one Job per activity scope, the activity as LifecycleOwner,
 * and a CancelStrategy combining them.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.organization.ui.OrgDetailActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class OrgDetailModule {
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: OrgDetailActivity): LifecycleOwner = activity

    /**
     * Its Job is the scoped instance above, so it is the same one each injection in this activity
     * receives.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
