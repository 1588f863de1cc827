/*
 * Supplies per-fragment Dagger bindings: it exposes ChatDetailsFragment as ChatDetailContact.View
 * and gives out the ChatRoomDao taken from the injected DatabaseManager.
 */
package chat.rocket.android.chatdetails.di

import chat.rocket.android.chatdetails.presentation.ChatDetailContact
import chat.rocket.android.chatdetails.ui.ChatDetailsFragment
import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.db.ChatRoomDao
import chat.rocket.android.db.DatabaseManager

import dagger.Module
import dagger.Provides

@Module
class ChatDetailsFragmentModule {
    @PerFragment
    @Provides
    fun chatDetailsView(frag: ChatDetailsFragment): ChatDetailContact.View = frag

    @PerFragment
    @Provides
    fun provideChatRoomDao(manager: DatabaseManager): ChatRoomDao = manager.chatRoomDao()
}
