package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.presentation.RedPacketDetailsView
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides

/** The details of a red packet sent to one user. */
@Module
class RedPacketDetailsActivityModule {

    @Provides
    @PerActivity
    fun provideView(activity: RedPacketDetailsActivity): RedPacketDetailsView = activity
}
