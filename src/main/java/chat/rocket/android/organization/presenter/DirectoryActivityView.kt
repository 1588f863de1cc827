/*
 * Callbacks that a directory screen implements on top of message and loading behaviour: user and
 * channel lists as DirectoryUiModel, a room id, and file-related outcomes.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.directory.uimodel.DirectoryUiModel

interface DirectoryActivityView : MessageView, LoadingView {
    fun showUsers(dataSet: List<DirectoryUiModel>)

    fun showChannels(dataSet: List<DirectoryUiModel>)

    fun getChatRoomId(roomId: String)

    fun showInvalidFileMessage()

    fun showInvalidFileSize(fileSize: Int, maxFileSize: Int)

    fun repeatFileSuccess()
}
