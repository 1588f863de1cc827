/*
 * Contract the presenter drives: the screen shows mapped files with the server total and opens
 * images, media or documents, along with inherited message and loading display.
 */
package chat.rocket.android.files.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.files.uimodel.FileUiModel

interface FilesView : MessageView, LoadingView {
    fun showFiles(dataSet: List<FileUiModel>, total: Long)
    fun openImage(url: String, name: String)
    fun playMedia(url: String, fileId: String?)
    fun openDocument(url: String, fileName: String, messageId: String)
}
