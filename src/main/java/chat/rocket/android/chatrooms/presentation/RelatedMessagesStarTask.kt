/*
 * Stars one message: checks permission, sends the request with retries, then shows a toast and
 * marks the list item as collected.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import android.widget.Toast
import chat.rocket.android.R
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.starMessage
import chat.rocket.core.model.List
import timber.log.Timber

internal class RelatedMessagesStarTask(private val presenter: RelatedMessagesPresenter, private val messageId: String, private val context: Context, private val dataSet: List) {
    suspend fun run() {
        // When starring is not allowed, a message is shown and run returns before any request is
        // made.
        if (!presenter.permissions.allowedMessageStarring()) {
            presenter.getMView()?.showMessage(R.string.permission_starring_not_allowed)
            return
        }
        try {
            retryIO("starMessage($messageId)") {
                presenter.client.starMessage(messageId)
            }
            showTickToast(context, context.getString(R.string.toast_collected))
            // Set only after the request succeeds; on a RocketChatException the flag keeps its
            // earlier value.
            dataSet.collect = true
        } catch (e: RocketChatException) {
            Timber.e("收藏异常: "+e)
            // Falls back to the exception's text form when it has no message.
            Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
