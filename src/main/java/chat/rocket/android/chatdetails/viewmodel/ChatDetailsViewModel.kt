/*
 * Reads a room's stored copy from the local database on the IO dispatcher and posts it as chat
 * details.
 */
package chat.rocket.android.chatdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.db.ChatRoomDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The room's details as stored on the device, shown before the server's answer comes. */
class ChatDetailsViewModel(private val chatRoomDao: ChatRoomDao) : ViewModel() {

    /**
     * Each call returns a new LiveData and starts a new background read. If the room or its
     * chatRoom is missing, nothing is posted and observers never fire. postValue is used because
     * the read runs off the main thread.
     */
    fun getDetails(chatRoomId: String): LiveData<ChatDetails> {
        val details = MutableLiveData<ChatDetails>()
        GlobalScope.launch(Dispatchers.IO) {
            chatRoomDao.getSync(chatRoomId)?.chatRoom?.let {
                details.postValue(ChatDetails(it.name, it.fullname, it.type, it.topic, it.announcement, it.description))
            }
        }
        return details
    }
}
