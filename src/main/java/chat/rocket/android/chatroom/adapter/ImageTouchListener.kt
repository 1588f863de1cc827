/*
 * Detects a quick tap on an image attachment and passes the image view and message id to the
 * holder's OnClickPicListener. The press start and last accepted tap times are kept on the holder.
 */
package chat.rocket.android.chatroom.adapter

import android.view.MotionEvent
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import com.facebook.drawee.view.SimpleDraweeView

class ImageTouchListener(private val view: View, private val holder: AttachmentViewHolder, private val data: AttachmentUiModel) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The press start is stored on the holder, which outlives this listener.
                    holder.lastClickTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    // A tap counts if the press lasted under 500 ms and the last accepted tap was
                    // over 500 ms ago. For example, with a press at 1000 and release at 1300 (300
                    // ms), and a last tap at 400 (900 ms ago), it counts.
                    if (System.currentTimeMillis() - holder.lastClickTime < 500 && System.currentTimeMillis() - holder.lastUpTime > 500) {
                        if (!holder.isShowImage) {
                            // While the image is not shown, the tap is consumed and no callback
                            // runs.
                            return true
                        }
                        val onClickPicListener: OnClickPicListener? = holder.onClickPicListener
                        onClickPicListener?.onClickPic(view.findViewById<SimpleDraweeView>(R.id.image_attachment), data.messageId)
                        holder.lastUpTime = System.currentTimeMillis()
                    }
                }
                else -> {
                }
            }
        }
        // Returning false lets the view's own click and long-press handling still see the events.
        return false
    }
}
