/*
 * Refreshes shown chat rows by passing each given message model to the fragment's adapter.
 */
package chat.rocket.android.chatroom.ui

import chat.rocket.android.chatroom.uimodel.BaseUiModel
import timber.log.Timber

fun ChatRoomFragment.showRemindMessagesUi(messageList: MutableList<BaseUiModel<*>>) {
    if (activity != null && view != null && context != null) {
        activity!!
        // An exception is logged and ends the loop, so later models in the list are not updated.
        try {
            messageList.forEach {
                chatRoomAdapter.updateItem(it)
            }
        } catch (e: Exception) {
            Timber.e("运行: 异常-------- $e")
        }
    }
}
