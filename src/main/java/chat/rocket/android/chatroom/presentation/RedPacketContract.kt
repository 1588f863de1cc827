/*
 * Pairs a view and a presenter for red packets. The presenter fetches points and group members for
 * a room and sends a packet. The view receives the points and the send result as beans.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.base.BaseBean
import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatroom.uimodel.PointsBean

interface RedPacketContract {
    interface View : IView {
        fun loadPointsInfo(mBean: PointsBean)
        fun loadSendRedPacketInfo(mBean: BaseBean)
    }

    interface Presenter : IPresenter<View> {

        fun getPoints(roomId: String)

        fun getGroupMember(roomId:String,roles:String)

        fun sendRedPacket(quantity: Int, packetType:Int, type: Int, roomId: String, amount: Float, note: String)


    }
}
