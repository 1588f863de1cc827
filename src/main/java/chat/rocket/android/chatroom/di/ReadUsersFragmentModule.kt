package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.presentation.ReadUsersView
import chat.rocket.android.chatroom.ui.ReadUsersFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

/** The users who have read a message: the fragment is its own view. */
@Module
class ReadUsersFragmentModule {

    @Provides
    @PerFragment
    fun chatRoomView(frag: ReadUsersFragment): ReadUsersView = frag
}
