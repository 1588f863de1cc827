/*
 * Click listener singleton with an empty onClick, so a click on a view that uses it has no effect.
 */
package chat.rocket.android.chatroom.ui

import android.view.View

internal object ReUploadFileClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
