/*
 * Feeds a RecyclerView with chat history records, picking one of several record providers for each
 * item from the item's viewType and keeping one list of UI models in step with the adapter's
 * change notifications. Building the adapter registers the providers once. Each provider gets the
 * room details, the callbacks and the preference or permission values read at that moment. Callers
 * then change the list only through appendData, prependData, updateItem, removeItem and the upload
 * helpers. Each of these edits dataSet and then calls the narrowest matching notify method;
 * prependData's sort puts newer timestamps before older ones.
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.view.View
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.recordsProvider.AttachmentMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.FileMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.ImageMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.MapMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.QuoteMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.ReceiverMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.RedPacketMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.ReplyMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.SelectRecordMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.SystemMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.UnknownMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.UrlMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.VideoMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.VoiceMessageRecordProvider
import chat.rocket.android.chatroom.recordsProvider.VoteMessageRecordProvider
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.core.model.isSystemMessage
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import timber.log.Timber

/**
 * Every constructor argument except data defaults to null. However, registerItemProvider runs from
 * init and dereferences actionSelectListener, analyticsManager, exoPlayer, onClickPicListener,
 * onClickQuoteListener and activity with !!, so building the adapter with any of those left null
 * throws.
 */
class HistoryRecordsAdapter(data: ArrayList<BaseUiModel<*>>,
                            private val activity: Activity? = null,
                            private val roomId: String? = null,
                            private val roomType: String? = null,
                            private val roomName: String? = null,
                            private val actionSelectListener: OnActionSelected? = null,
                            private val navigator: ChatRoomNavigator? = null,
                            private val analyticsManager: AnalyticsManager? = null,
                            private val exoPlayer: ExoAudioPlayer? = null,
                            private val onClickPicListener: OnClickPicListener? = null,
                            private val onClickQuoteListener: OnClickQuoteListener? = null) :
        MultipleItemRvAdapter<BaseUiModel<*>, BaseViewHolder>(data) {

    /**
     * Read only inside registerItemProvider, which runs during init. The providers therefore
     * receive the value held then (false), and setAdminPermission changes only this field
     * afterwards.
     */
    private var hasPermission = false
    /**
     * Passed by value to QuoteMessageRecordProvider at registration, so that provider sees the
     * value held during init, which is false.
     */
    var isOwnerRoom = false
    /**
     * Handed by reference to VoiceMessageRecordProvider, so the provider and any caller of this
     * property share one mutable list.
     */
    var viewList: ArrayList<View> = ArrayList()
    /**
     * Points at the same list object that the constructor received, and every edit method in this
     * class works on it.
     */
    private var dataSet: ArrayList<BaseUiModel<*>> = ArrayList()
    /**
     * Shared with VoiceMessageRecordProvider by reference; init puts 0L into it before the
     * providers are registered.
     */
    private var voiceIdList: ArrayList<Long> = ArrayList()
    /**
     * Each of these five properties is read and written through Preference under the given key,
     * falling back to the default shown when the key is absent.
     */
    private var xAuthToken: String by Preference("x_auth_token", "")
    private var xAuthUserId: String by Preference("x_auth_user_id", "")
    private var isShowWVideo: Boolean by Preference("isShowWVideo", true)
    private var isShowImage: Boolean by Preference("isShowImage", true)
    private var isSeeFilePermission: Boolean by Preference("is_see_file_permission", true)
    init {
        dataSet = data
        // Seeded before finishInitialize, which in this base adapter leads to
        // registerItemProvider, so the voice provider receives a list that already holds 0L.
        voiceIdList.add(0L)
        finishInitialize()
    }

    /**
     * Collapses the model's raw viewType onto the viewType of a registered provider. For example,
     * 0, 1 and 5 all map to RECEIVER_MESSAGE. Any value outside 0 to 14, such as 20, falls to
     * UNKNOWN_MESSAGE.
     */
    override fun getViewType(mBean: BaseUiModel<*>): Int {
        return when(mBean.viewType){
            0, 1, 5 -> BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType
            2 -> BaseUiModel.ViewType.URL_MESSAGE.viewType
            3 -> BaseUiModel.ViewType.ATTACHMENT_MESSAGE.viewType
            4 -> BaseUiModel.ViewType.REPLY_MESSAGE.viewType
            6 -> BaseUiModel.ViewType.VIDEO_MESSAGE.viewType
            7 -> BaseUiModel.ViewType.VOICE_MESSAGE.viewType
            8 -> BaseUiModel.ViewType.IMAGE_MESSAGE.viewType
            9 -> BaseUiModel.ViewType.FILE_MESSAGE.viewType
            10 -> BaseUiModel.ViewType.QUOTE_MESSAGE.viewType
            11 -> BaseUiModel.ViewType.VOTE_MESSAGE.viewType
            12 -> BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType
            13 -> BaseUiModel.ViewType.MAP_MESSAGE.viewType
            14 -> BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType
            else -> BaseUiModel.ViewType.UNKNOWN_MESSAGE.viewType
        }
    }

    override fun registerItemProvider() {
        // The receiver lambda navigates only when roomId is non-null. The lambdas for the other
        // providers pass roomId ?: "" instead, so they still navigate, using an empty id.
        mProviderDelegate.registerProvider(ReceiverMessageRecordProvider(actionSelectListener!!,
                analyticsManager!!, roomType ?: "", roomName ?: "", roomId ?: "", {
            if (roomId != null) {
                navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId)
            }
        }, hasPermission))
        mProviderDelegate.registerProvider(SystemMessageRecordProvider(
        ))
        mProviderDelegate.registerProvider(UrlMessageRecordProvider(
        ))
        mProviderDelegate.registerProvider(AttachmentMessageRecordProvider(
        ))
        mProviderDelegate.registerProvider(ReplyMessageRecordProvider(

        ))
        mProviderDelegate.registerProvider(VideoMessageRecordProvider(actionSelectListener, analyticsManager, {
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"")

        }, roomType?:"", roomName?:"", roomId?:"", hasPermission, isShowWVideo, xAuthToken, xAuthUserId))
        mProviderDelegate.registerProvider(VoiceMessageRecordProvider(actionSelectListener, { it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"")

        }, exoPlayer!!, roomType?:"", roomName?:"", roomId?:"", viewList, voiceIdList))
        mProviderDelegate.registerProvider(ImageMessageRecordProvider(onClickPicListener!!,
                actionSelectListener, analyticsManager, { it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"")
        }, roomType?:"", roomName?:"", roomId?:"", hasPermission, isShowImage))

        mProviderDelegate.registerProvider(FileMessageRecordProvider(actionSelectListener, analyticsManager, { it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"")
        }, roomType?:"", roomName?:"", roomId?:"", hasPermission, isSeeFilePermission))
        mProviderDelegate.registerProvider(QuoteMessageRecordProvider(actionSelectListener,
                analyticsManager, onClickQuoteListener!!, { it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"")

        }, roomType?:"", roomName?:"", roomId?:"", hasPermission, isOwnerRoom))
        mProviderDelegate.registerProvider(VoteMessageRecordProvider({it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"" )}
                , roomType?:"", roomId?:""))


        mProviderDelegate.registerProvider(RedPacketMessageRecordProvider({it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"" )}
                , roomType?:"", xAuthToken, xAuthUserId,
                activity!!))


        mProviderDelegate.registerProvider(MapMessageRecordProvider(actionSelectListener
        ,{ it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"" )
        }
                , roomType?:"", roomId?:"", activity))

        mProviderDelegate.registerProvider(SelectRecordMessageRecordProvider(actionSelectListener
                ,{ it ->
            navigator?.toNewUserDetails(mContext, xAuthToken, xAuthUserId, it, roomId?:"" )
        }
                , roomType?:"", roomId?:"", activity))


        mProviderDelegate.registerProvider(UnknownMessageRecordProvider(roomType?:"",
                {
                    // Unlike the other lambdas, this one forces mContext with !!, so it throws if
                    // the context has not been set when the lambda runs.
                    navigator?.toNewUserDetails(mContext!!, xAuthToken, xAuthUserId, it, roomId?:"")
                }))
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Adds the incoming models to the end in reverse order. For example, existing size 10 and
     * input [a, b, c] puts c, b, a at positions 10 to 12 and notifies the range (10, 3).
     */
    fun appendData(dataSet: List<BaseUiModel<*>>) {
        val positionStart = this.dataSet.size
        this.dataSet.addAll(dataSet.reversed())
        notifyItemRangeInserted(positionStart, dataSet.size)
    }

    /**
     * Returns 0 after an update, 1 when no item has this messageId, and 2 when a matching entry
     * has a later timestamp than the entry just before it. index is the last match and indexOfNext
     * the first; they differ only when the id appears more than once.
     */
    fun updateItem(message: BaseUiModel<*>): Int {
        val index : Int=this.dataSet.indexOfLast {
        it.messageId == message.messageId
     }

        val indexOfNext : Int=this.dataSet.indexOfFirst {
            it.messageId == message.messageId
        }
        Timber.d("index: $index...indexOfNext: $indexOfNext")
        if (index > -1) {
            var showDayMarker = false
            if (this.dataSet.isNotEmpty()) {
                // Compares the day marker with the entry after the updated one. When the updated
                // entry is last, the message is compared with itself, so showDayMarker stays
                // false.
                val nextItem = if (index + 1 <= this.dataSet.size - 1)
                    this.dataSet[index + 1]
                else
                    message
                val msg_marker_time = message.currentDayMarkerText
                val last_marker_time = nextItem.currentDayMarkerText
                showDayMarker = last_marker_time != msg_marker_time
                Timber.e("当前时间: 前一条item:  $msg_marker_time ::  $last_marker_time")
            }

            // Keep the locally cached image or video url of the existing item
            val attachments = message.message.attachments
            // Keeps a non-empty imageUrl or videoUrl already held by the existing entry, checking
            // imageUrl first. Only a non-empty url on the new message's first attachment triggers
            // the copy, and both objects are cast to AttachmentUiModel.
            if (attachments?.isNotEmpty() == true) {
                val imageUrl = attachments[0]?.imageUrl
                if (imageUrl.isNotNullNorEmpty()) {
                    (message as AttachmentUiModel).let {
                        if ((this.dataSet[index] as AttachmentUiModel).imageUrl.isNotNullNorEmpty()) {
                            it.imageUrl = (this.dataSet[index] as AttachmentUiModel).imageUrl
                        }
                    }
                } else {
                    val videoUrl = attachments[0]?.videoUrl
                    if (videoUrl.isNotNullNorEmpty()) {
                        (message as AttachmentUiModel).let {
                            if ((this.dataSet[index] as AttachmentUiModel).videoUrl.isNotNullNorEmpty()) {
                                it.videoUrl = (this.dataSet[index] as AttachmentUiModel).videoUrl
                            }
                        }
                    }
                }
            }


            // Update the item that matches the id
            this.dataSet[index] = message
            // Set after the replacement, so the flag lands on the new model rather than on the one
            // it replaced.
            this.dataSet[index].showDayMarker = showDayMarker

            // Visits every entry with this messageId, and the lambda's index shadows the outer
            // one. Reactions are copied only to entries whose nextDownStreamMessage is null.
            this.dataSet.forEachIndexed { index: Int, baseUiModel: BaseUiModel<*> ->
                if (baseUiModel.messageId == message.messageId){
                    Timber.e("执行次数 数组ind.." + index)
                    if (baseUiModel.nextDownStreamMessage == null) {
                        baseUiModel.reactions = message.reactions
                    }

                    if (index > 0){
                        // The return below leaves updateItem itself, not just this iteration. It
                        // skips notifyItemChanged for this and later matches as well as the
                        // duplicate removal further down. For example, timestamps 500 at index-1
                        // and 600 at index give 2.
                        if (this.dataSet[index].message.timestamp >
                            this.dataSet[index-1].message.timestamp){
                            return 2
                        }
                    }

                    notifyItemChanged(index)

                }
            }

            // Remove the duplicate entry of an updated system message
            if (message.message.isSystemMessage() && (indexOfNext > -1 && indexOfNext != index)) {
                this.dataSet.removeAt(indexOfNext)
                notifyItemRemoved(indexOfNext)
            }

        } else {
            // return item not found
            return 1
        }
        return 0
    }

    /**
     * Updates items that are already present and prepends the new ones.
     */
    fun prependData(dataSet: List<BaseUiModel<*>>) {
        // Collects the incoming models that have no entry with the same messageId and viewType. A
        // match on both is replaced in place and notified as a change.
        val tobeInsertedItems = mutableListOf<BaseUiModel<*>>()
        for (item in dataSet) {
            // Check for existence of the same message based on it's id
            val existingItemIndex = this.dataSet.indexOfFirst {
                (it.messageId == item.messageId && it.viewType == item.viewType)
            }

            if (existingItemIndex > -1) {
                // Update, as we already have this item
                this.dataSet[existingItemIndex] = item
                notifyItemChanged(existingItemIndex)
            }
            // Only add if it is a valid item, based on the previous check
            if (existingItemIndex < 0) {
                tobeInsertedItems.add(item)
            }
        }

        // The oldest new timestamp decides the path. If dataSet[0] is 100 and the new items are 90
        // and 120, then 90 <= 100 and the whole list is re-sorted. New items of 150 and 160 are
        // instead simply put at the front.
        val oldestItem = tobeInsertedItems.minByOrNull { it.message.timestamp }
        if (oldestItem != null) {
            if (this.dataSet.isNotEmpty() && oldestItem.message.timestamp <= this.dataSet[0].message.timestamp) {
                // Add the items to the main list, organize it and notify adapter so the items get
                // displayed properly.
                if (tobeInsertedItems.isEmpty()) {
                    return
                }
                this.dataSet.addAll(0, tobeInsertedItems)
                // Sort by timestamp, then by view type, newest first
                val tmp = this.dataSet.sortedWith(Comparator { o1, o2 ->
                    val result = if (o1.message.timestamp < o2.message.timestamp) -1 else if (o1.message.timestamp == o2.message.timestamp) 0 else 1
                    if (result == 0) o1.viewType.compareTo(o2.viewType) else result
                }).reversed()
                this.dataSet.clear()
                this.dataSet.addAll(tmp)
                // A full refresh is needed because sorting can move items that already existed, so
                // a single inserted range would not describe the change.
                notifyDataSetChanged()
                return
            }
            // Checks dataSet[0] of the caller's list, not the first item to be inserted. That
            // model gets showDayMarker when its day marker text differs from the current first
            // entry's.
            if (this.dataSet.isNotEmpty() && dataSet.isNotEmpty()) {
                val oldFirstMessage = this.dataSet[0]
                val newFirstMessage = dataSet[0]

                if (oldFirstMessage.currentDayMarkerText != newFirstMessage.currentDayMarkerText) {
                    newFirstMessage.showDayMarker = true
                }
            }
            // List will only be prepended
            this.dataSet.addAll(0, tobeInsertedItems)
            // The new items are inserted at the front in the order given. When every input already
            // existed, tobeInsertedItems is empty, oldestItem is null and nothing here runs.
            notifyItemRangeInserted(0, tobeInsertedItems.size)
        }
    }

    /**
     * Removes every entry with this id and notifies one range. The range starts at the first match
     * and is as long as the number of entries removed, so two matches at 4 and 5 give (4, 2).
     */
    fun removeItem(messageId: String) {
        // Check for existence of the same message based on it's id
        val existingItemIndex = this.dataSet.indexOfFirst { it.messageId == messageId}
        if (existingItemIndex > -1) {
            val originalSize = this.dataSet.size
            val filteredList = this.dataSet.filter { it.messageId != messageId }
            this.dataSet.clear()
            this.dataSet.addAll(filteredList)
            notifyItemRangeRemoved(existingItemIndex, originalSize - this.dataSet.size)
        }
    }

    /**
     * Updates only the stored flag. Providers registered during init keep the value they were
     * given then.
     */
    fun setAdminPermission(hasPermission: Boolean) {
        this.hasPermission = hasPermission
    }

    /**
     * Uses the last entry with this id and refreshes it only when it is an AttachmentUiModel. No
     * model field changes here.
     */
    fun updateItemUploadState(messageId: String) {
        val updateItemIndex = this.dataSet.indexOfLast { it.messageId == messageId}
        if (updateItemIndex > -1 && this.dataSet[updateItemIndex] is AttachmentUiModel) {
            // We only need to notify to avoid recreating the entire list on local upload state
            notifyItemChanged(updateItemIndex)
        }
    }


    /**
     * Marks the last matching attachment as a local upload and stores the progress, then redraws
     * that row alone. Progress is stored without range checks.
     */
    fun updateItemProgress(messageId: String, progress: Int) {
        val updateItemIndex = this.dataSet.indexOfLast { it.messageId == messageId }
        if (updateItemIndex > -1 && this.dataSet[updateItemIndex] is AttachmentUiModel) {
            // Mark the attachment as a local upload
            (this.dataSet[updateItemIndex] as AttachmentUiModel).isLocalUpload = true
            (this.dataSet[updateItemIndex] as AttachmentUiModel).uploadProgress = progress
            // We only need to notify to avoid recreating the entire list on upload progress
            Timber.d("updateItemProgress $updateItemIndex  $progress")
            notifyItemChanged(updateItemIndex)
        }
    }

    /**
     * Sets the select-button flag on the message of every entry and then redraws the whole list,
     * since every row may change.
     */
    fun showSelectButton(isShow:Boolean){
        for (item in dataSet){
            item.message.isShowSelectButton = isShow
        }
        notifyDataSetChanged()
    }

    /**
     * Callbacks for the actions offered on a message. The host supplies them through
     * actionSelectListener, which is passed on to most of the providers registered above.
     */
    interface OnActionSelected {
        fun showMessageInfo(id: String)

        fun copyPermalink(id: String)

        fun copyMessage(id: String)

        fun togglePin(id: String, pin: Boolean)

        fun toggleStar(id: String, star: Boolean)

        /**
         * Takes the room id alongside the message id, as do sendMessage, editMessage and the two
         * web-page methods.
         */
        fun deleteMessage(roomId:String, id: String)

        fun reportMessage(id: String)

        /**
         * mentionAuthor tells the implementation whether the cited message's author should be
         * mentioned.
         */
        fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean)

        fun sendMessage(chatRoomId:String, text:String)

        fun showReactions(id: String)

        fun openDirectMessage(roomName: String, message: String)

        fun editMessage(roomId:String, messageId: String, text: String)

        fun openFullWebPage(roomId:String, url: String)
        
        fun openConfigurableWebPage(roomId:String, url: String, heightRatio: String)
    }
}
