/*
 * Immutable data class holding latitude, longitude, address, description and message id, all kept
 * as strings.
 */
package chat.rocket.android.chatrooms.ui

data class MapDecEntity(
    val latitude: String,
    val longitude: String,
    val address: String,
    val desc: String,
    val messageId: String
)
