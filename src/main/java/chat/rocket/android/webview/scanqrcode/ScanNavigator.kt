/*
 * Starts the chat room screen from the QR-code web view activity by passing every room and user
 * value unchanged to chatRoomllIntent.
 */
package chat.rocket.android.webview.scanqrcode

import chat.rocket.android.chatroom.ui.chatRoomllIntent

internal class ScanNavigator(internal val activity: ScanQrCodeWebViewActivity) {
    fun toChatRoomtwo(chatRoomId: String, chatRoomName: String, chatRoomType: String, isReadOnly: Boolean, chatRoomLastSeen: Long, isSubscribed: Boolean, isCreator: Boolean, isFavorite: Boolean, userid: String, token: String, isSetTop: Boolean) {
        // Only isSetTop is passed by name, so the other ten arguments must stay in the same order
        // as chatRoomllIntent's parameters.
        activity.startActivity(activity.chatRoomllIntent(
                chatRoomId,
                chatRoomName,
                chatRoomType,
                isReadOnly,
                chatRoomLastSeen,
                isSubscribed,
                isCreator,
                isFavorite,
                userid,
                token,
                isSetTop = isSetTop
        ))
    }
}
