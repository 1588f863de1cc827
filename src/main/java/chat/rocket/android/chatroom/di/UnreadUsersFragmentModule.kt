package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.presentation.UnreadUsersView
import chat.rocket.android.chatroom.ui.UnreadUsersFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

/** The users who have not read a message: the fragment is its own view. */
@Module
class UnreadUsersFragmentModule {

    @Provides
    @PerFragment
    fun chatRoomView(frag: UnreadUsersFragment): UnreadUsersView = frag
}
