package chat.rocket.android.starredmessages.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * View for starred messages. Paging passes the server's scrollNext along with each page.
 */
interface MyStarsView : MessageView, LoadingView {

    /**
     * Opens the file
     */
    fun openDocument(url: String, fileName: String, messageId: String)

    /**
     * Opens the text message
     */
    fun openText(content: String)

    /**
     * Opens the image
     */
    fun openImage(url: String, view: SimpleDraweeView)


    /**
     * Removes the row at the given position once the server has confirmed the unstar.
     */
    fun unStar(position: Int)

    /**
     * Plays audio or video.
     */
    fun playMedia(url: String, fileId: String)

    /**
     * Shows the user files.
     */
    fun showFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int)

    /**
     * Shows more of the user files.
     */
    fun showMoreFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int)
}
