package chat.rocket.core.internal.realtime.socket.model

/** The realtime connection's state. */
sealed class State {
    object Created : State()
    object Connecting : State()
    object Authenticating : State()
    object Connected : State()
    object Disconnecting : State()
    object Disconnected : State()
    /** Waiting [seconds] before connecting again. */
    data class Waiting(val seconds: Int) : State()

    override fun toString(): String = javaClass.simpleName
}
