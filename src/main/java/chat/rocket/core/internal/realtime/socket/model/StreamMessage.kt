package chat.rocket.core.internal.realtime.socket.model

/** One change of a collection that a stream sends: what happened to [data]. */
data class StreamMessage<T>(val type: Type, val data: T) {
    enum class Type { INSERTED, UPDATED, REMOVED }
}
