package chat.rocket.common.model

/** A room's kind, as the `t` code on the wire: "c" channel, "p" private group, "d" direct message. */
sealed class RoomType(val code: String) {
    object Channel : RoomType("c")
    object PrivateGroup : RoomType("p")
    object DirectMessage : RoomType("d")
    /** A code this library does not know, kept as it came. */
    class Custom(code: String) : RoomType(code)

    override fun toString(): String = code
    override fun equals(other: Any?): Boolean = other is RoomType && other.code == code
    override fun hashCode(): Int = code.hashCode()
}

fun roomTypeOf(code: String): RoomType = when (code) {
    "c" -> RoomType.Channel
    "p" -> RoomType.PrivateGroup
    "d" -> RoomType.DirectMessage
    else -> RoomType.Custom(code)
}

@JvmName("toRoomType")
fun String.roomTypeOf(): RoomType = roomTypeOf(this)
