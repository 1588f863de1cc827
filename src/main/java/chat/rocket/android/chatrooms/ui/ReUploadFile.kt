/*
 * Mutable holder of message id, nullable Uri and title; fields can be reassigned.
 */
package chat.rocket.android.chatrooms.ui

import android.net.Uri

data class ReUploadFile(var msgId : String,var uri: Uri?, var title : String)
