/*
 * Supplies the Dagger bindings for one ChatDetailsActivity scope. The activity itself serves as
 * the ChatDetailsView, the LifecycleOwner and the navigator's target. A fresh Job and that
 * lifecycle owner are combined into a CancelStrategy. The room DAO comes from the shared
 * DatabaseManager.
 */
package chat.rocket.android.chatdetails.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.chatdetails.presentation.ChatDetailsView
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.db.ChatRoomDao
import chat.rocket.android.db.DatabaseManager

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.Job

@Module
class ChatDetailsActivityModule {

    @PerActivity
    @Provides
    fun provideView(activity: ChatDetailsActivity): ChatDetailsView = activity

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ChatDetailsActivity): LifecycleOwner = activity


    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideChatRoomDao(manager: DatabaseManager): ChatRoomDao = manager.chatRoomDao()

    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }

    @PerActivity
    @Provides
    fun provideMainNavigator(activity: ChatDetailsActivity): ChatDetailsNavigator =
        ChatDetailsNavigator(activity)
}
