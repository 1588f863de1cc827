/*
 * Builds the holder for each row of the older message list from the row's view type and binds the
 * row's model to it. getItemViewType returns the model's own viewType, and onCreateViewHolder
 * inflates the matching layout and holder. Every attachment-like row is built by attachment() with
 * the one ExoAudioPlayer, view list and id list this adapter owns, so all those rows share them.
 * Rows are added only at the end, by appendData.
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel

/**
 * The older message list of a chat room: one row holder of this package per kind of row
 * ([BaseUiModel.ViewType]). The chat room uses [RefactoringChatRoomAdapter]; nothing creates this
 * one.
 */
class ChatRoomAdapter(
    private val roomId: String,
    private val roomType: String,
    private val roomName: String,
    private val activity: Activity,
    private val actionSelectListener: OnActionSelected,
    private val actionsListener: BaseViewHolder.ActionsListener,
    private val analyticsManager: AnalyticsManager,
    private val avatarListener: (SendUserModel) -> Unit,
    private val joinVideoCallListener: (View) -> Unit,
    private val replyCallback: (String, String) -> Unit,
    private val onClickPicListener: OnClickPicListener?,
    private val hasPermission: Boolean,
    private val isShowImage: Boolean,
    private val isShowVideo: Boolean,
    private val isSeeFilePermission: Boolean
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private val dataSet = ArrayList<BaseUiModel<*>>()
    /**
     * One player per adapter, created with the activity and shared by all attachment rows.
     */
    private val exoPlayer = ExoAudioPlayer(activity)
    private val viewList = ArrayList<View>()
    /**
     * Starts with one element and is handed to every attachment holder as its videoIdList.
     */
    private val voiceIdList = arrayListOf(0L)

    /**
     * E.g. 10 rows plus 3 new ones marks positions 10 to 12 as inserted; an empty list notifies a
     * range of zero.
     */
    fun appendData(dataSet: List<BaseUiModel<*>>) {
        val start = this.dataSet.size
        this.dataSet.addAll(dataSet)
        notifyItemRangeInserted(start, dataSet.size)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun getItemViewType(position: Int): Int = dataSet[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // used for the row's layout parameters.
        fun inflate(layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return when (viewType) {
            BaseUiModel.ViewType.SYSTEM_MESSAGE.viewType ->
                SystemViewHolder(inflate(R.layout.item_message_system), actionsListener)
            BaseUiModel.ViewType.REPLY_MESSAGE.viewType ->
                MessageReplyViewHolder(inflate(R.layout.item_message_reply), actionsListener, null, replyCallback)
            // The four media kinds share AttachmentViewHolder, each with its own layout; bindViews
            // then picks the binder by the same view type.
            BaseUiModel.ViewType.IMAGE_MESSAGE.viewType -> attachment(inflate(R.layout.item_provider_image_message))
            BaseUiModel.ViewType.VIDEO_MESSAGE.viewType -> attachment(inflate(R.layout.item_provider_video_message))
            BaseUiModel.ViewType.VOICE_MESSAGE.viewType -> attachment(inflate(R.layout.item_provider_voice_message))
            BaseUiModel.ViewType.FILE_MESSAGE.viewType -> attachment(inflate(R.layout.item_provider_file_message))
            BaseUiModel.ViewType.ATTACHMENT_MESSAGE.viewType, BaseUiModel.ViewType.QUOTE_MESSAGE.viewType ->
                attachment(inflate(R.layout.item_message_attachment_new))
            BaseUiModel.ViewType.VOTE_MESSAGE.viewType ->
                MessageVoteViewHolder(inflate(R.layout.item_message_vote), actionsListener, null, roomType, roomId) {
                    it?.let(avatarListener)
                }
            BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType ->
                MessageRedEnvelopesViewHolder(inflate(R.layout.item_provider_red_envelopes_message), actionsListener, null,
                    roomType, roomId, activity, avatarListener)
            BaseUiModel.ViewType.MAP_MESSAGE.viewType ->
                MessageMapLocationsViewHolder(inflate(R.layout.item_message_map), actionsListener, null, roomType, roomId,
                    activity, actionSelectListener, analyticsManager, avatarListener)
            // Select-record rows are drawn by the unknown-message holder as well.
            BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType, BaseUiModel.ViewType.UNKNOWN_MESSAGE.viewType ->
                UnKnownViewHolder(inflate(R.layout.item_provider_unknown_message), actionsListener, null, roomType, roomId,
                    activity, avatarListener)
            else -> MessageTwoViewHolder(inflate(R.layout.item_message), actionSelectListener, analyticsManager, roomType,
                roomName, roomId, actionsListener, null,
                { userId -> avatarListener(SendUserModel().apply { this.userId = userId }) },
                joinVideoCallListener, hasPermission)
        }
    }

    private fun attachment(view: View) = AttachmentViewHolder(view, actionsListener, null, roomId, exoPlayer, viewList,
        voiceIdList, onClickPicListener, isShowImage, isShowVideo, isSeeFilePermission)

    /**
     * The unchecked cast holds because each holder was created from the same view type as the
     * model bound to it, so a new view type needs a holder that accepts that model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) =
        (holder as BaseViewHolder<BaseUiModel<*>>).bindViews(dataSet[position])

    /** What a message's long-press menu does. */
    interface OnActionSelected {
        fun copyMessage(id: String)
        fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean)
        fun deleteMessage(roomId: String, id: String)
        fun toggleStar(id: String, star: Boolean)
    }
}
