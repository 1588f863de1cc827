/*
 * Subscribes to realtime messages for the presenter's room, keeps the subscription id it gets
 * back, then reads the client's message channel and passes on to updateMessage only those messages
 * whose roomId matches chatRoomId.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.core.internal.realtime.subscribeRoomMessages
import timber.log.Timber

internal suspend fun ChatRoomPresenter.subscribeRoomMessagesLoop(){
    client.subscribeRoomMessages(chatRoomId.toString()) { isSuccess, subId ->
        Timber.e("当前roomId打印L :: ${chatRoomId.toString()} $isSuccess")
        roomMessagesSubscriptionId = subId
        if (!isSuccess) {
            // When the subscription fails, the stored id is reset to empty before
            // subscribeRoomMessages() is called.
            roomMessagesSubscriptionId = ""
            subscribeRoomMessages()
        }
    }

    for (message in client.messagesChannel) {
        Timber.e("subscribeRoomMessages:::: 收到消息监听: $chatRoomId : $message")
        if (chatRoomId == message.roomId) {
            updateMessage(message)
        }
    }
}
