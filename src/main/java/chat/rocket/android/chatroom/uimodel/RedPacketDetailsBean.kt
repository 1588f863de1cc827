package chat.rocket.android.chatroom.uimodel

/** The answer of `redpacket.info`: a red packet and who took how much of it. */
class RedPacketDetailsBean {
    var success: Boolean = false
    var info: InfoBean = InfoBean()

    /**
     * The sender ([name], [username], [userId]) and [note]; [total] packets of [amount] points in all, of which
     * [get] were taken for [spend] points; [receive] 1 when all are taken ([how] seconds after sending), [expired]
     * 1 when the packet has expired; [oneself] 1 when the caller took one, for [selfAmount] points.
     */
    class InfoBean {
        var name: String? = null
        var username: String? = null
        var userId: String? = null
        var note: String? = null
        var oneself: Int = 0
        var selfAmount: String? = null
        var receive: Int = 0
        var how: Int = 0
        var total: String? = null
        var amount: String? = null
        var expired: Int = 0
        var get: Int = 0
        var spend: String? = null
        var records: List<RecordsBean> = emptyList()

        /** One taker: who, when, how much, and [best] 1 for the largest share of a finished random packet. */
        class RecordsBean {
            var username: String? = null
            var name: String? = null
            var datetime: String? = null
            var amount: String? = null
            var best: Int = 0
        }
    }
}
