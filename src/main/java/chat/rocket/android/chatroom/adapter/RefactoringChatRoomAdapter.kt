/*
 * Keeps the chat room's rows in one list and tells the base MultipleItemRvAdapter what changed
 * after every edit. getViewType maps each model to the view type of a provider registered in
 * registerItemProvider, and unlisted types go to the unknown-message provider. The providers share
 * this adapter's ExoAudioPlayer, view list and id list, and receive the room, the listeners and
 * the preference values. Because rows run newest first, prependData adds newer messages at the top
 * and appendData adds older ones at the bottom; updateItem and prependData compare neighbours in
 * that order for day markers.
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.view.View
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.provider.AttachmentMessageProvider
import chat.rocket.android.chatroom.provider.FileMessageProvider
import chat.rocket.android.chatroom.provider.QuoteMessageProvider
import chat.rocket.android.chatroom.provider.SenderMessageProvider
import chat.rocket.android.chatroom.provider.VideoMessageProvider
import chat.rocket.android.chatroom.recordsProvider.MapMessageRecordProvider
import chat.rocket.android.chatroom.provider.ImageMessageProvider
import chat.rocket.android.chatroom.provider.ReceiverMessageProvider
import chat.rocket.android.chatroom.provider.RedPacketMessageProvider
import chat.rocket.android.chatroom.provider.ReplyMessageProvider
import chat.rocket.android.chatroom.provider.SelectRecordMessageProvider
import chat.rocket.android.chatroom.provider.SystemMessageProvider
import chat.rocket.android.chatroom.provider.UnknownMessageProvider
import chat.rocket.android.chatroom.provider.UrlMessageProvider
import chat.rocket.android.chatroom.provider.VoiceMessageProvider
import chat.rocket.android.chatroom.provider.VoteMessageProvider
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.core.model.isSystemMessage
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

/**
 * The message list of a chat room, newest message first (the list is laid out reversed). Each
 * row kind has its provider in chatroom/provider; text rows are drawn as sent or received by
 * whether the current user wrote them (the model's kzType).
 */
class RefactoringChatRoomAdapter(
    data: ArrayList<BaseUiModel<*>>,
    private val activity: Activity,
    private val roomId: String,
    private val roomType: String,
    private val roomName: String,
    private val actionSelectListener: OnActionSelected,
    private val navigator: ChatRoomNavigator,
    private val analyticsManager: AnalyticsManager,
    private val exoPlayer: ExoAudioPlayer,
    private val onClickPicListener: OnClickPicListener,
    private val onClickQuoteListener: OnClickQuoteListener,
    private val hasPermission: Boolean = false,
    private val isOwnerRoom: Boolean = false
) : MultipleItemRvAdapter<BaseUiModel<*>, BaseViewHolder>(data) {

    /**
     * The list given to the constructor; every method below edits it, then calls the matching
     * notify method.
     */
    private val dataSet: ArrayList<BaseUiModel<*>> = data
    private val viewList: ArrayList<View> = ArrayList()
    /**
     * Starts with one element; the voice provider receives this same list.
     */
    private val voiceIdList: ArrayList<Long> = arrayListOf(0L)
    /**
     * These preference-backed values are read at each access. The ones handed to providers are
     * read once, when the providers are registered during construction, so later changes reach
     * only toUser.
     */
    private var xAuthToken: String by Preference("x_auth_token", "")
    private var xAuthUserId: String by Preference("x_auth_user_id", "")
    private var isShowWVideo: Boolean by Preference("isShowWVideo", true)
    private var isShowImage: Boolean by Preference("isShowImage", true)
    private var isSeeFilePermission: Boolean by Preference("is_see_file_permission", true)

    /** Whether the rows show their selection boxes (multi-select). */
    var selectButtonState = false
        /**
         * Only showSelectButton changes it.
         */
        private set

    /** The map row is the records viewer's; its menu acts through this room's listener. */
    private val mapActions = object : HistoryRecordsAdapter.OnActionSelected {
        // The records menu's other actions do nothing inside the chat room.
        override fun showMessageInfo(id: String) {}
        override fun copyPermalink(id: String) {}
        override fun copyMessage(id: String) = actionSelectListener.copyMessage(id)
        override fun togglePin(id: String, pin: Boolean) {}
        override fun toggleStar(id: String, star: Boolean) = actionSelectListener.toggleStar(id, star)
        override fun deleteMessage(roomId: String, id: String) = actionSelectListener.deleteMessage(roomId, id)
        override fun reportMessage(id: String) {}
        override fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean) =
            actionSelectListener.citeMessage(roomName, roomType, messageId, mentionAuthor)
        override fun sendMessage(chatRoomId: String, text: String) {}
        override fun showReactions(id: String) {}
        override fun openDirectMessage(roomName: String, message: String) {}
        override fun editMessage(roomId: String, messageId: String, text: String) {}
        override fun openFullWebPage(roomId: String, url: String) {}
        override fun openConfigurableWebPage(roomId: String, url: String, heightRatio: String) {}
    }

    /**
     * Kotlin runs initializers in declaration order, so this block stays below the fields the
     * providers receive. Moved above them, viewList, voiceIdList and mapActions would still be
     * null when finishInitialize registers the providers.
     */
    init {
        finishInitialize()
    }

    /**
     * Listed view types map to themselves, and anything else is drawn by the unknown-message
     * provider; a type added to this list needs a provider registered below.
     */
    override fun getViewType(mBean: BaseUiModel<*>): Int = when (mBean.viewType) {
        BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType,
        BaseUiModel.ViewType.SENDER_MESSAGE.viewType,
        BaseUiModel.ViewType.FILE_MESSAGE.viewType,
        BaseUiModel.ViewType.VIDEO_MESSAGE.viewType,
        BaseUiModel.ViewType.QUOTE_MESSAGE.viewType,
        BaseUiModel.ViewType.MAP_MESSAGE.viewType,
        BaseUiModel.ViewType.SYSTEM_MESSAGE.viewType,
        BaseUiModel.ViewType.URL_MESSAGE.viewType,
        BaseUiModel.ViewType.ATTACHMENT_MESSAGE.viewType,
        BaseUiModel.ViewType.REPLY_MESSAGE.viewType,
        BaseUiModel.ViewType.VOICE_MESSAGE.viewType,
        BaseUiModel.ViewType.IMAGE_MESSAGE.viewType,
        BaseUiModel.ViewType.VOTE_MESSAGE.viewType,
        BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType,
        BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType -> mBean.viewType
        else -> BaseUiModel.ViewType.UNKNOWN_MESSAGE.viewType
    }

    /**
     * Reads the token and user id at call time, then opens the user's details for this room.
     */
    private fun toUser(user: SendUserModel) {
        navigator.toNewUserDetails(activity, xAuthToken, xAuthUserId, user, roomId)
    }

    override fun registerItemProvider() {
        // The avatar listener every provider receives; it opens the user's details.
        val avatarListener: (SendUserModel) -> Unit = { toUser(it) }
        mProviderDelegate.registerProvider(ReceiverMessageProvider(actionSelectListener, analyticsManager,
                roomType, roomName, roomId, avatarListener, hasPermission))
        mProviderDelegate.registerProvider(SystemMessageProvider())
        mProviderDelegate.registerProvider(UrlMessageProvider())
        mProviderDelegate.registerProvider(AttachmentMessageProvider())
        mProviderDelegate.registerProvider(ReplyMessageProvider())
        mProviderDelegate.registerProvider(VoiceMessageProvider(actionSelectListener, avatarListener, exoPlayer,
                roomType, roomName, roomId, viewList, voiceIdList))
        mProviderDelegate.registerProvider(ImageMessageProvider(onClickPicListener, actionSelectListener, analyticsManager,
                avatarListener, roomType, roomName, roomId, hasPermission, isShowImage))
        mProviderDelegate.registerProvider(VoteMessageProvider(actionSelectListener, avatarListener, roomType, roomId, hasPermission))
        mProviderDelegate.registerProvider(RedPacketMessageProvider(avatarListener, roomType, xAuthToken, xAuthUserId, activity))
        mProviderDelegate.registerProvider(SelectRecordMessageProvider(actionSelectListener, avatarListener, roomType, roomId, activity))
        mProviderDelegate.registerProvider(UnknownMessageProvider(roomType, avatarListener))
        // The sender provider reports only a user id, so it is wrapped in a SendUserModel with
        // just userId set.
        mProviderDelegate.registerProvider(SenderMessageProvider(actionSelectListener, analyticsManager, roomType, roomName,
                roomId, { userId -> toUser(SendUserModel().apply { this.userId = userId }) }, hasPermission, isOwnerRoom))
        mProviderDelegate.registerProvider(QuoteMessageProvider(actionSelectListener, analyticsManager, onClickQuoteListener,
                avatarListener, roomType, roomName, roomId, hasPermission, isOwnerRoom))
        mProviderDelegate.registerProvider(FileMessageProvider(actionSelectListener, analyticsManager, avatarListener,
                roomType, roomName, roomId, hasPermission, isSeeFilePermission))
        mProviderDelegate.registerProvider(VideoMessageProvider(actionSelectListener, analyticsManager, avatarListener,
                roomType, roomName, roomId, hasPermission, isShowWVideo, xAuthToken, xAuthUserId))
        mProviderDelegate.registerProvider(MapMessageRecordProvider(mapActions, avatarListener, roomType, roomId, activity))
    }

    /**
     * Empties the list and redraws everything; the providers and the shared lists stay.
     */
    fun clearData() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    /** Adds older messages at the end (the top of the reversed list). */
    fun appendData(dataSet: List<BaseUiModel<*>>) {
        // E.g. 20 rows and 5 older ones: the new rows take positions 20 to 24.
        val positionStart = this.dataSet.size
        this.dataSet.addAll(dataSet)
        notifyItemRangeInserted(positionStart, dataSet.size)
    }

    /**
     * Replaces the row of [message] with it. Returns 0 when the row was replaced, 1 when no row
     * has this id, and 2 when the replaced row is newer than the row before it (out of order).
     */
    fun updateItem(message: BaseUiModel<*>): Int {
        // The last row with this id is the one replaced, and the first is kept in indexOfNext for
        // the system-message step below; with a single matching row, both are the same.
        val index = dataSet.indexOfLast { it.messageId == message.messageId }
        val indexOfNext = dataSet.indexOfFirst { it.messageId == message.messageId }
        // With no row for this id, nothing changes and 1 tells the caller.
        if (index < 0) return 1

        // The row after index is the older neighbour, and a day text different from it turns the
        // marker on, e.g. when the older row is from another day. The last row compares with
        // itself, so its marker goes off.
        val nextItem = if (index + 1 <= dataSet.size - 1) dataSet[index + 1] else message
        val showDayMarker = nextItem.currentDayMarkerText != message.currentDayMarkerText

        // Keep the locally cached image or video of the row being replaced.
        val attachments = message.message.attachments
        val old = dataSet[index]
        // Applies only when both the new row and the old row are attachment rows. An image url
        // takes precedence; the old video url is kept only when the first attachment has no image
        // url.
        if (attachments?.isNotEmpty() == true && message is AttachmentUiModel && old is AttachmentUiModel) {
            if (attachments[0].imageUrl.isNotNullNorEmpty()) {
                if (old.imageUrl.isNotNullNorEmpty()) message.imageUrl = old.imageUrl
            } else if (attachments[0].videoUrl.isNotNullNorEmpty()) {
                if (old.videoUrl.isNotNullNorEmpty()) message.videoUrl = old.videoUrl
            }
        }

        dataSet[index] = message
        dataSet[index].showDayMarker = showDayMarker

        // Every row with this id gets the new reactions when it has no nextDownStreamMessage, and
        // is redrawn in list order.
        dataSet.forEachIndexed { i, item ->
            if (item.messageId == message.messageId) {
                if (item.nextDownStreamMessage == null) {
                    item.reactions = message.reactions
                }
                // Rows run newest first, so a row newer than the one above it is out of place:
                // e.g. timestamps 500, 300, 400 with the updated row third gives 2. By then the
                // row is already replaced, but it and any later matching rows are not redrawn, and
                // the system-message step is skipped.
                if (i > 0 && dataSet[i].message.timestamp > dataSet[i - 1].message.timestamp) {
                    return 2
                }
                notifyItemChanged(i)
            }
        }

        // Remove the duplicate row of an updated system message
        if (message.message.isSystemMessage() && indexOfNext > -1 && indexOfNext != index) {
            // For a system message with two rows, the first (newer) row is removed and only the
            // replaced last one stays.
            dataSet.removeAt(indexOfNext)
            notifyItemRemoved(indexOfNext)
        }
        return 0
    }

    /** Updates the rows already shown and puts the new ones in place by time, newest first. */
    fun prependData(dataSet: List<BaseUiModel<*>>) {
        // Rows not yet in the list, kept in the given order.
        val tobeInsertedItems = mutableListOf<BaseUiModel<*>>()
        for (item in dataSet) {
            // A row matches on both message id and view type, so one message may hold rows of
            // different types; a match is replaced in place.
            val existingItemIndex = this.dataSet.indexOfFirst {
                it.messageId == item.messageId && it.viewType == item.viewType
            }
            if (existingItemIndex > -1) {
                this.dataSet[existingItemIndex] = item
                notifyItemChanged(existingItemIndex)
            } else {
                tobeInsertedItems.add(item)
            }
        }

        // With nothing new to insert (empty input, or every row already present), the method ends
        // here.
        val oldestItem = tobeInsertedItems.minByOrNull { it.message.timestamp } ?: return
        // If any new row is not newer than the newest shown row, the whole list is re-sorted. E.g.
        // with 900 and 800 shown and 850 incoming, 850 <= 900 gives 900, 850, 800; equal
        // timestamps take this path too.
        if (this.dataSet.isNotEmpty() && oldestItem.message.timestamp <= this.dataSet[0].message.timestamp) {
            this.dataSet.addAll(0, tobeInsertedItems)
            // Sorted by timestamp, with ties broken by view type, then reversed: newest first, and
            // the higher view type first among equal times.
            val sorted = this.dataSet.sortedWith(Comparator { o1, o2 ->
                val result = o1.message.timestamp.compareTo(o2.message.timestamp)
                if (result == 0) o1.viewType.compareTo(o2.viewType) else result
            }).reversed()
            this.dataSet.clear()
            this.dataSet.addAll(sorted)
            // The sort may move any row, so every row is redrawn.
            notifyDataSetChanged()
            return
        }
        // Here all new rows are newer, and they go on top in the given order, so the caller must
        // pass them newest first. The last of them sits just above the old top row and gets a
        // marker when its day text differs, e.g. new rows of one day placed above rows of the day
        // before.
        if (this.dataSet.isNotEmpty() && tobeInsertedItems.isNotEmpty() &&
                this.dataSet[0].currentDayMarkerText != tobeInsertedItems.last().currentDayMarkerText) {
            tobeInsertedItems.last().showDayMarker = true
        }
        this.dataSet.addAll(0, tobeInsertedItems)
        notifyItemRangeInserted(0, tobeInsertedItems.size)
    }

    /**
     * Removes every row with this id and reports that many removals from the first one's position;
     * e.g. rows 3 and 4 sharing an id give the range (3, 2).
     */
    fun removeItem(messageId: String) {
        val existingItemIndex = dataSet.indexOfFirst { it.messageId == messageId }
        if (existingItemIndex > -1) {
            val originalSize = dataSet.size
            dataSet.removeAll { it.messageId == messageId }
            notifyItemRangeRemoved(existingItemIndex, originalSize - dataSet.size)
        }
    }

    /**
     * If the last row with this id is an attachment row, it is marked as a local upload, given the
     * progress and redrawn; otherwise nothing happens.
     */
    fun updateItemProgress(messageId: String, progress: Int) {
        val index = dataSet.indexOfLast { it.messageId == messageId }
        if (index > -1 && dataSet[index] is AttachmentUiModel) {
            (dataSet[index] as AttachmentUiModel).isLocalUpload = true
            (dataSet[index] as AttachmentUiModel).uploadProgress = progress
            notifyItemChanged(index)
        }
    }

    /**
     * Redraws the row of an upload that ended or failed; a [state] (0 uploading, 2 failed) goes on
     * its attachment, which the rows read (the stored messages keep no attachments).
     */
    fun updateItemUploadState(messageId: String, state: Int? = null) {
        val index = dataSet.indexOfLast { it.messageId == messageId }
        if (index > -1 && dataSet[index] is AttachmentUiModel) {
            (dataSet[index] as AttachmentUiModel).isLocalUpload = false
            // Without a state, only the local-upload flag is cleared. With one, the state goes on
            // the first attachment; a message without attachments stores nothing.
            state?.let { dataSet[index].message.attachments?.firstOrNull()?.setUploading(it) }
            notifyItemChanged(index)
        }
    }

    /** Shows or hides every row's selection box; hiding them clears the selection. */
    fun showSelectButton(isShow: Boolean) {
        // Hiding also sets every isSelected to false, so selectedMessageIds returns an empty list
        // afterwards.
        selectButtonState = isShow
        for (item in dataSet) {
            item.message.isShowSelectButton = isShow
            if (!isShow) item.message.isSelected = false
        }
        notifyDataSetChanged()
    }

    /** The ids of the selected messages, oldest first. */
    fun selectedMessageIds(): List<String> =
        dataSet.filter { it.message.isSelected == true }.map { it.messageId }.distinct().reversed()

    /**
     * The chat room's actions for a message menu; mapActions forwards its copy, star, delete and
     * cite actions to these.
     */
    interface OnActionSelected {
        fun copyMessage(id: String)
        fun toggleStar(id: String, star: Boolean)
        fun deleteMessage(roomId: String, id: String)
        fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean)
    }
}
