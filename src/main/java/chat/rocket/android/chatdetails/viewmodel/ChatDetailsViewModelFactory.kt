/*
 * Builds a ChatDetailsViewModel over the given DAO whatever class is asked for and casts it, so it
 * only suits that one view model.
 */
package chat.rocket.android.chatdetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.rocket.android.db.ChatRoomDao

/** Makes the chat details' [ChatDetailsViewModel]. */
class ChatDetailsViewModelFactory(private val chatRoomDao: ChatRoomDao) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatDetailsViewModel(chatRoomDao) as T
}
