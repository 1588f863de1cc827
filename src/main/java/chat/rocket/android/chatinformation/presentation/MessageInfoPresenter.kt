/*
 * Fetches who has read one message from the current server and hands the readers to
 * MessageInfoView as ReadReceiptViewModel rows. The server url and the REST client are fixed once,
 * when the presenter is built. loadReadReceipts then runs in a coroutine started by launchUI with
 * the given CancelStrategy: it shows the loading view, sends the request through retryIO, and
 * hides the loading view in finally, whether rows or an error were shown.
 */
package chat.rocket.android.chatinformation.presentation

import chat.rocket.android.chatinformation.viewmodel.ReadReceiptViewModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.getJson
import org.threeten.bp.Instant
import javax.inject.Inject

/** Loads who has read a message (`chat.getMessageReadReceipts`). */
class MessageInfoPresenter @Inject constructor(
    private val view: MessageInfoView,
    private val strategy: CancelStrategy,
    @Suppress("UNUSED_PARAMETER") mapper: UiModelMapper,
    serverInteractor: GetCurrentServerInteractor,
    factory: ConnectionManagerFactory
) {
    /**
     * Throws when no current server is set, so building the presenter, and with it injecting the
     * fragment, needs one.
     */
    private val currentServer: String = serverInteractor.get()!!
    private val client: RocketChatClient = factory.create(currentServer).client

    fun loadReadReceipts(messageId: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val json = retryIO("chat.getMessageReadReceipts($messageId)") {
                    client.getJson("chat.getMessageReadReceipts", "messageId" to messageId)
                }
                @Suppress("UNCHECKED_CAST")
                val receipts = json["receipts"] as List<Map<String, Any?>>
                view.showReadReceipts(receipts.map { receipt ->
                    @Suppress("UNCHECKED_CAST")
                    val user = receipt["user"] as Map<String, Any?>
                    val username = user["username"] as String
                    // ts must be an ISO-8601 UTC instant, because Instant.parse rejects other
                    // formats; its epoch milliseconds go through DateTimeHelper to become the
                    // shown text.
                    val time = Instant.parse(receipt["ts"] as String).toEpochMilli()
                    ReadReceiptViewModel(
                        avatar = currentServer.avatarUrl(username),
                        name = user["name"] as String? ?: username,
                        username = username,
                        time = DateTimeHelper.getDateTime(DateTimeHelper.getLocalDateTime(time))
                    )
                })
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
