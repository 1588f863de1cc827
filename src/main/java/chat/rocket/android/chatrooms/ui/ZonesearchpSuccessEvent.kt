/*
 * Immutable value that carries a single integer type code.
 */
package chat.rocket.android.chatrooms.ui

data class ZonesearchpSuccessEvent(
    val type: Int

)
