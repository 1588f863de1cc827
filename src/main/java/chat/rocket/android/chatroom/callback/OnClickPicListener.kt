package chat.rocket.android.chatroom.callback

import com.facebook.drawee.view.SimpleDraweeView

/** A tap on an image message: opens the room's images in the viewer at that message. */
interface OnClickPicListener {
    fun onClickPic(image: SimpleDraweeView, msgId: String)
}
