/*
 * Immutable data class whose only field is an integer type.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneCreateVoiceSuccessEvent(
        val type:Int
)
