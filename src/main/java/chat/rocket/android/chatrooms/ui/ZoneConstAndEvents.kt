/*
 * Two integer constants, 0 and 1, that tell the two speaking states apart.
 */
package chat.rocket.android.chatrooms.ui

const val ZONE_SPEAK_NOT_MUTED = 0 //可以讲话
const val ZONE_SPEAK_MUTED = 1 //不可以讲话
