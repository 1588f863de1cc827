/*
 * Immutable holder for one image path string; equality compares only that path.
 */
package chat.rocket.android.chatrooms.ui

data class PostImagePathEvent(val imagePath: String)
