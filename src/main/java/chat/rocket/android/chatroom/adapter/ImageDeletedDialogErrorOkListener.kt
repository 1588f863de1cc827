/*
 * Click listener object whose onClick body is empty, running no code.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View

object ImageDeletedDialogErrorOkListener:View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
