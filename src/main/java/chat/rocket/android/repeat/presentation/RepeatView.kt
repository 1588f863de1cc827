/*
 * Contract implemented by NewRepeatFragment for showing recent rooms, loading state and messages,
 * and for sending a repeated message.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.android.repeat.uimodel.RecentRoomBean

interface RepeatView{
    fun getChatRoomId(bitmapChatRoomId: String)

    fun showRecentRooms(recentRooms: List<RecentRoomBean>)

    fun loadMoreEmd()

    fun showLoading()

    fun hideLoading()

    fun showMessage(msg: String)

    fun sendRepeatMessage(room:RecentRoomBean?=null)

    fun sendSuccess()

}
