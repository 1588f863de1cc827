/*
 * Binds ChatHistoryActivity both as ChatHistoryContract.View and as the LifecycleOwner, then pairs
 * that owner with a new Job in a CancelStrategy. Every binding is @PerActivity, so one Job and one
 * CancelStrategy serve each activity's component.
 */
package chat.rocket.android.chatroom.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatroom.presentation.ChatHistoryContract
import chat.rocket.android.chatroom.ui.ChatHistoryActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** The viewer of forwarded chat records. */
@Module
class ChatHistoryModule {

    @Provides
    @PerActivity
    fun chatHistoryActivityView(activity: ChatHistoryActivity): ChatHistoryContract.View = activity

    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: ChatHistoryActivity): LifecycleOwner = activity

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
