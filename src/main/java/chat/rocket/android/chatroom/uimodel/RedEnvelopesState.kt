package chat.rocket.android.chatroom.uimodel

import com.google.gson.annotations.SerializedName

/** The answer of `redpacket.state`: whether a packet has expired, is all taken, and is the caller's own (1 = yes). */
class RedEnvelopesState {
    @SerializedName("success")
    var isSuccess: Boolean = false
    var state: State = State()

    class State {
        var expired: Int = 0
        var receive: Int = 0
        var oneself: Int = 0
    }
}
