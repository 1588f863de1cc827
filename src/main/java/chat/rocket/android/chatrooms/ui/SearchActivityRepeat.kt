/*
 * Mutable holder for one Android Intent, reassignable after construction.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent

data class SearchActivityRepeat(var intent: Intent)
