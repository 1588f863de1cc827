package chat.rocket.android.server.presentation

/** A screen that is told when the push token of the logged-out user is to be forgotten. */
interface TokenView {

    fun invalidateToken(token: String)
}
