/*
 * Source-view update listener for the image viewer popup that does nothing for any position.
 */
package chat.rocket.android.chatroom.ui

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

object ShowImgDataSrcViewUpdateListener : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
    }
}
