package chat.rocket.android.chatroom.uimodel

import chat.rocket.android.base.BaseBean

/** The answer of `redpacket.getPoints`: the caller's points, the most one packet may hold, and the room's member count. */
class PointsBean : BaseBean() {
    var points: Float = 0f
    var maxSinglePacket: Int = 0
    var usersCount: Int = 0
}
