/*
 * Runs a related-message search for some content in a room, retrying through retryIO, then sends
 * the results or an error message to the presenter's view and ends its loading state.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.searchRelatedMessages
import timber.log.Timber

internal class RelatedMessagesLoadTask(private val presenter: RelatedMessagesPresenter, private val content: String, private val roomId: String) {
    suspend fun run() {
        try {
            // The retry label joins content and roomId directly, with no separator between them.
            val dd = retryIO("search.more($content$roomId)") {
                val res = presenter.client.searchRelatedMessages(content,roomId)
                res
            }
            // success flag, (unused), messages, workers
            val (success, _, dataSet, workers) = dd
            if (success) {
                presenter.getMView()?.showData(dataSet, workers)
            } else {
                presenter.getMView()?.showError("请求错误")
            }
        } catch (ex: RocketChatException) {
            Timber.e(ex)
        }
        // Reached after success, after failure and after a caught RocketChatException, so loading
        // ends in those cases; any other exception skips this call.
        presenter.getMView()?.hideLoading()
    }
}
