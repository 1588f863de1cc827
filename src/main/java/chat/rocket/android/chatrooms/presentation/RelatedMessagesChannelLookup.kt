/*
 * Fetches the stored room for one channel id through the presenter's database manager.
 */
package chat.rocket.android.chatrooms.presentation

internal class RelatedMessagesChannelLookup(private val presenter: RelatedMessagesPresenter, private val channelId: String) {
    suspend fun run() = presenter.dbManager.getRoom(channelId)
}
