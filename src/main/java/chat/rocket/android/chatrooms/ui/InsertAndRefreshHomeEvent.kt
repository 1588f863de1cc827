/*
 * Holds one integer type code for an event; equality, hashing and copy come from the data class.
 */
package chat.rocket.android.chatrooms.ui

data class InsertAndRefreshHomeEvent(val type:Int)
