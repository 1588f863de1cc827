package chat.rocket.android.chatroom.ui

import chat.rocket.android.base.BaseBean
import chat.rocket.android.chatroom.presentation.ChatRoomFixture
import chat.rocket.android.chatroom.presentation.RedPacketContract
import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView
import chat.rocket.android.chatroom.presentation.RedPacketPresenter
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.PointsBean
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/** Sends a red packet as [sender] through the app's presenter; returns once the server took it. */
internal fun sendRedPacket(sender: Session, roomId: String, quantity: Int, packetType: Int, type: Int, amount: Float, note: String) {
    sender.use()
    val view = object : RedPacketContract.View {
        var sent = false
        var error: String? = null
        override fun loadPointsInfo(mBean: PointsBean) {}
        override fun loadSendRedPacketInfo(mBean: BaseBean) {
            sent = true
        }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(errorMsg: String) {
            error = errorMsg
        }
    }
    val presenter = RedPacketPresenter()
    presenter.attachView(view)
    presenter.sendRedPacket(quantity, packetType, type, roomId, amount, note)
    awaitUntil("the packet to be sent") { view.sent || view.error != null }
    check(view.sent) { "Not sent: ${view.error}" }
    presenter.detachView()
}

/** The row of the red packet with [note] in the room, as the chat room shows it to the user. */
internal fun redPacketRow(
    username: String, password: String, userId: String, name: String,
    roomId: String, roomType: String, note: String
): MessageUiModel {
    val room = ChatRoomFixture(username, password, userId, name)
    try {
        room.presenter.setupChatRoom(roomId, roomId, roomType)
        room.awaitUntil("the room") { room.view.pages.isNotEmpty() }
        return room.view.pages[0].second.filterIsInstance<MessageUiModel>().single { it.redPacket?.note == note }
    } finally {
        room.close()
    }
}

/** Takes the next packet of [row]'s red packet as [taker], as the dialog's grab does; returns the amount granted. */
internal fun grabRedPacket(taker: Session, row: MessageUiModel): String {
    val body = JSONObject().put("redId", row.redPacket?.redId).put("msgId", row.messageId).toString()
    val request = Request.Builder().url(SERVER + "api/v1/redpacket.grab")
        .header("X-Auth-Token", taker.token.authToken)
        .header("X-User-Id", taker.token.userId)
        .post(RequestBody.create(MediaType.parse("application/json"), body))
        .build()
    OkHttpClient().newCall(request).execute().use { response ->
        val answer = JSONObject(response.body()!!.string())
        check(answer.optBoolean("success")) { "Not granted: $answer" }
        return answer.getString("amount")
    }
}

/** The details presenter of [session]'s user for [view], as the Dagger component builds it. */
internal fun detailsPresenter(session: Session, view: RedPacketDetailsView) =
    RedPacketDetailsPresenter(session.clients, session.localRepository, session.serverInteractor, session.connections, view)
