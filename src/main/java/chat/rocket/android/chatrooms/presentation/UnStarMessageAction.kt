/*
 * Unstars a message after checking the presenter's starring permission, retries the server call
 * through retryIO, then clears the item's collected flag and shows a toast.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import chat.rocket.android.R
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.unstarMessage
import chat.rocket.core.model.List
import timber.log.Timber

/**
 * Removes the star from [messageId] and marks [dataSet] as no longer collected.
 */
suspend fun unStarMessageAction(presenter: RelatedMessagesPresenter, messageId: String, dataSet: List, context: Context) {
    // Without starring permission the view shows a message and no request is sent.
    if (!presenter.permissions.allowedMessageStarring()) {
        presenter.getMView()?.showMessage(R.string.permission_starring_not_allowed)
        return
    }
    try {
        retryIO("unstarMessage($messageId)") {
            presenter.client.unstarMessage(messageId)
        }
        // The flag is cleared only after the server call succeeds; a RocketChatException skips it
        // and is only logged.
        dataSet.isCollect = false
        context.showTickToast(context.getString(R.string.action_unpin))
    } catch (e: RocketChatException) {
        Timber.e("取消收藏异常: $e")
    }
}
