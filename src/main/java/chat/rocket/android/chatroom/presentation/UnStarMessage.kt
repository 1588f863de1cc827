/*
 * Removes the star from a message, but only if the current permissions allow starring; the REST
 * call runs through retryIO, and otherwise the view shows the starring-not-allowed message.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.R
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.unstarMessage
import timber.log.Timber

internal suspend fun ChatRoomPresenter.unStarMessage(messageId: String) {
    if (permissions.allowedMessageStarring()) {
        try {
            retryIO(description = "unstarMessage($messageId)") {
                client.unstarMessage(messageId)
            }
        } catch (e: RocketChatException) {
            // A RocketChatException here is only logged, and the view is not told that unstarring
            // failed.
            Timber.e("取消收藏异常: $e")
        }
    } else {
        view.showMessage(R.string.permission_starring_not_allowed)
    }

}
