package chat.rocket.android.chatroom.presentation

import android.net.Uri
import androidx.annotation.StringRes
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.core.internal.realtime.socket.model.State

/** The chat room screen as its presenter drives it. */
interface ChatRoomView {

    /** The rows of a page of messages; [offset] 0 is the newest page (it replaces the list). */
    fun showMessages(dataSet: List<BaseUiModel<*>>, offset: Long)

    /** Rows of a message just sent or received. */
    fun showNewMessage(message: List<BaseUiModel<*>>, showUnreadCount: Boolean, lastReadMessageId: String)

    /** New rows of a message already shown (edited, starred, …) or of a new one. */
    fun dispatchUpdateMessage(index: Int, message: List<BaseUiModel<*>>)

    fun dispatchDeleteMessage(msgId: String)

    /** Starts uploading the file of the local message [msgId]. */
    fun uploadFile(uri: Uri, msgId: String)

    /** Starts uploading the picked media of the local message [msgId]. */
    fun uploadImage(uri: Uri, msgId: String)

    fun showLoadingProgress(progress: Int, mimeType: String, msgId: String)

    /** The upload of [msgId] failed: its row shows the retry sign. */
    fun uploadFail(msgId: String)

    /** The upload of [msgId] ended. */
    fun uploadSuccess(msgId: String)

    fun showInvalidFileSize(fileSize: Int, maxFileSize: Int)

    fun showInvalidFileMessage()

    /** Opens the system file picker. */
    fun showFileSelection(filter: Array<String>?)

    /** Shows the voice recorder. */
    fun showVoiceRecorder()

    fun showReplyingAction(username: String, replyMarkdown: String, quotedMessage: String)

    fun showEditingAction(roomId: String, messageId: String, text: String)

    fun clearMessageComposition(deleteMessage: Boolean)

    fun copyToClipboard(message: String)

    fun showConnectionState(state: State)

    /** The room's members, for the @-mention picker. */
    fun populatePeopleSuggestions(members: List<PeopleSuggestionUiModel>)

    /** The room as stored (its name, broadcast, favourite, who may moderate). */
    fun onRoomUpdated(roomUiModel: RoomUiModel)

    fun showTypingStatus(usernames: List<String>)

    fun showMessage(message: String)

    fun showMessage(@StringRes resId: Int)

    fun showGenericErrorMessage()

    fun showLoading()

    fun hideLoading()
}
