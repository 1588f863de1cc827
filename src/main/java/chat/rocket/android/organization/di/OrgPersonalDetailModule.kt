/*
 * Wires OrgPersonalDetailActivity into Dagger as LifecycleOwner and as
 * OrgPersonalInfoContact.View, and adds a scoped Job and a CancelStrategy built from the owner and
 * Job.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.organization.presenter.OrgPersonalInfoContact
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class OrgPersonalDetailModule {
    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: OrgPersonalDetailActivity): LifecycleOwner = activity

    /**
     * Anything injecting OrgPersonalInfoContact.View in this scope gets this activity, so view
     * callbacks land on it.
     */
    @PerActivity
    @Provides
    fun provideView(activity: OrgPersonalDetailActivity): OrgPersonalInfoContact.View = activity

    /**
     * Uses the scoped Job above, the same instance shared across this activity's injections.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(
            owner: LifecycleOwner,
            jobs: Job
    ) = CancelStrategy(owner, jobs)
}
