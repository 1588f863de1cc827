/*
 * Callbacks a directory presenter drives: user or channel results, the chosen room id, file checks
 * and upload success, plus inherited message and loading display.
 */
package chat.rocket.android.directory.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.directory.uimodel.DirectoryUiModel

interface DirectoryView : MessageView, LoadingView {

    fun showUsers(dataSet: List<DirectoryUiModel>)

    fun showChannels(dataSet: List<DirectoryUiModel>)

    fun getChatRoomId(roomId: String)

    fun showInvalidFileMessage()

    fun showInvalidFileSize(fileSize: Int, maxFileSize: Int)

    fun repeatFileSuccess()

}
