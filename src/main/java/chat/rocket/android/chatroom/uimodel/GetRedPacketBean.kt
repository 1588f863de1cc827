package chat.rocket.android.chatroom.uimodel

/** The answer of `redpacket.grab`; a failed grab says why in [code]. */
class GetRedPacketBean {
    var success: Boolean = false
    var code: String? = null

    /** The codes of a grab that found nothing left to take: [ERROR_12] none left, [ERROR_14] already taken by the caller. */
    enum class ErrorCode(val code: String) {
        ERROR_12("12"),
        ERROR_14("14")
    }
}

/** The [GetRedPacketBean.ErrorCode] of a grab's code, or null for any other code. */
fun String.toErrorCode(): GetRedPacketBean.ErrorCode? =
    GetRedPacketBean.ErrorCode.values().firstOrNull { it.code == this }
