/*
 * Data class carrying a room's id, name and type plus a message id, all mutable.
 */
package chat.rocket.android.chatrooms.ui

data class StartUnreadActivity(var roomId:String,var roomName:String,var roomType:String,var messageId:String)
