/*
 * Carries one Boolean flag; instances are equal exactly when their flags match.
 */
package chat.rocket.android.chatrooms.ui

data class RefreshMineFragmentEvent(val refresh:Boolean)
