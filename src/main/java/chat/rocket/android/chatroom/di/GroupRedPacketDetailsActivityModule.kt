/*
 * Binds the group red packet details screen for Dagger. The activity itself serves as the
 * RedPacketDetailsView and as the LifecycleOwner, and a new Job is combined with that owner in a
 * CancelStrategy.
 */
package chat.rocket.android.chatroom.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** The details of a red packet sent to a group. */
@Module
class GroupRedPacketDetailsActivityModule {

    @Provides
    @PerActivity
    fun provideView(activity: GroupRedPacketDetailsActivity): RedPacketDetailsView = activity

    /**
     * There is one Job per activity scope, and provideCancelStrategy receives it together with the
     * owner below.
     */
    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: GroupRedPacketDetailsActivity): LifecycleOwner = activity

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
