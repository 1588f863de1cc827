/*
 * Holds a sound id and a loop count that defaults to zero.
 */
package chat.rocket.android.chatrooms.ui

data class PlaySound(var soundId: Int, var loop: Int = 0){

}
