/*
 * Shows one room's messages in a reversed list, asks for further pages on scrolling, and turns
 * composer input, attachment choices and row actions into presenter calls; the presenter answers
 * through the ChatRoomView methods, which update the adapter and views. newInstance packs the
 * arguments that onCreate reads back. onViewCreated builds the adapter, then the composer,
 * registers for EventBus events and only then asks the presenter to set up the room. onDestroyView
 * unregisters, drops queued handler work, disconnects the presenter and releases the audio player.
 * Media picked in other screens returns through onActivityResult, keyed by the request codes
 * below.
 */
package chat.rocket.android.chatroom.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.presentation.ChatRoomPresenter
import chat.rocket.android.chatroom.presentation.ChatRoomView
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import android.text.Editable
import android.text.TextWatcher
import chat.rocket.android.chatroom.adapter.PeopleSuggestionsAdapter
import chat.rocket.android.chatroom.presentation.LongClickPicTarget
import chat.rocket.android.chatroom.uimodel.pinyin.SortUserListBean
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.StartUnreadActivity
import chat.rocket.android.chatrooms.ui.getLocationActivityIntent
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.suggestions.ui.SuggestionsView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import chat.rocket.android.chatrooms.ui.ChatRoomLoading
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.ReUploadFile
import chat.rocket.android.chatrooms.ui.ShowSelectRadioButton
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.repeat.ui.REPEAT_TYPE_COMBINE
import chat.rocket.android.repeat.ui.REPEAT_TYPE_ONE_BY_ONE
import chat.rocket.android.repeat.ui.repeatActivityIntent
import chat.rocket.android.chatrooms.ui.ZoneSearchSuccessEvent
import chat.rocket.android.draw.main.ui.DRAWING_BYTE_ARRAY_EXTRA_DATA
import chat.rocket.android.draw.main.ui.DrawingActivity
import chat.rocket.android.chatroom.ui.photo.CameraPhotoActivity
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity
import chat.rocket.android.emoji.ComposerEditText
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.util.extensions.showToast
import chat.rocket.core.internal.realtime.socket.model.State
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import android.graphics.Color
import android.widget.ImageView
import com.mhy.camra.btton.listener.MediaTempListener
import com.ralrivan.voicebutton.newvoice.RecordButton
import com.tbruyelle.rxpermissions.RxPermissions
import com.facebook.drawee.view.SimpleDraweeView
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Packs the room's data into the fragment's arguments so it outlives recreation; onCreate reads
 * every key back, and a null message is stored and read back as null.
 */
fun newInstance(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean = true,
    isCreator: Boolean = false,
    isFavorite: Boolean = false,
    chatRoomMessage: String? = null
): Fragment = ChatRoomFragment().apply {
    arguments = bundleOf(
        BUNDLE_CHAT_ROOM_ID to chatRoomId,
        BUNDLE_CHAT_ROOM_NAME to chatRoomName,
        BUNDLE_CHAT_ROOM_TYPE to chatRoomType,
        BUNDLE_IS_CHAT_ROOM_READ_ONLY to isReadOnly,
        BUNDLE_CHAT_ROOM_LAST_SEEN to chatRoomLastSeen,
        BUNDLE_CHAT_ROOM_IS_SUBSCRIBED to isSubscribed,
        BUNDLE_CHAT_ROOM_IS_CREATOR to isCreator,
        BUNDLE_CHAT_ROOM_IS_FAVORITE to isFavorite,
        BUNDLE_CHAT_ROOM_MESSAGE to chatRoomMessage
    )
}

/**
 * Tag under which ChatRoomActivity adds this fragment to its container.
 */
internal const val TAG_CHAT_ROOM_FRAGMENT = "ChatRoomFragment"

/**
 * Argument keys shared by newInstance and onCreate only; renaming a key on one side alone makes
 * onCreate fall back to its defaults.
 */
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"
private const val BUNDLE_CHAT_ROOM_NAME = "chat_room_name"
private const val BUNDLE_CHAT_ROOM_TYPE = "chat_room_type"
private const val BUNDLE_IS_CHAT_ROOM_READ_ONLY = "is_chat_room_read_only"
private const val BUNDLE_CHAT_ROOM_LAST_SEEN = "chat_room_last_seen"
private const val BUNDLE_CHAT_ROOM_IS_SUBSCRIBED = "chat_room_is_subscribed"
private const val BUNDLE_CHAT_ROOM_IS_CREATOR = "chat_room_is_creator"
private const val BUNDLE_CHAT_ROOM_IS_FAVORITE = "chat_room_is_favorite"
private const val BUNDLE_CHAT_ROOM_MESSAGE = "chat_room_message"

/**
 * Request codes matched in onActivityResult; they must differ from one another and from
 * PictureConfig.CHOOSE_REQUEST, or the first matching branch would take another screen's result.
 */
private const val REQUEST_CODE_FOR_PERFORM_SAF = 42
private const val REQUEST_CODE_FOR_DRAW = 101
private const val REQUEST_CODE_FOR_PHOTO = 102
private const val REQUEST_CODE_FOR_VIDEO = 103

/**
 * The chat room: the messages (newest at the bottom, older pages on scrolling up), the composer
 * with its attachment options, and what a message's long-press menu offers. The listener classes
 * and `…Ui` functions of this package do much of its work.
 */
class ChatRoomFragment : Fragment(), ChatRoomView, RefactoringChatRoomAdapter.OnActionSelected,
    OnClickPicListener, OnClickQuoteListener, SortUserListFragment.OnUserClickListener {

    /**
     * Set by AndroidSupportInjection.inject in onCreate; as lateinit fields they throw if read
     * before that.
     */
    @Inject
    lateinit var presenter: ChatRoomPresenter
    @Inject
    lateinit var parser: MessageParser
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var navigator: ChatRoomNavigator
    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Filled from the arguments in onCreate; a missing string becomes empty rather than null.
     */
    lateinit var chatRoomId: String
    lateinit var chatRoomType: String
    private lateinit var chatRoomName: String
    private var isReadOnly = false
    private var isCreator = false
    private var isFavorite = false
    private var chatRoomMessage: String? = null
    /**
     * Decides in setupComposer whether the join button takes the composer's place.
     */
    var isSubscribed = true
    var roomChangedName = ""
    /** The room's name as the toolbar shows it (its updated name, once the room is read). */
    private val shownName get() = roomChangedName.ifEmpty { chatRoomName }
    var isBroadcastChannel = false
    var disableMenu = false

    /** The members offered by the @-mention picker, and the picker once made. */
    val sortList = ArrayList<SortUserListBean>()
    var sortUserListFragment: SortUserListFragment? = null
    /** Whether the picker offers "all" (the room's creator, or an administrator). */
    val isAdmin: Boolean get() = isCreator || userHelper.isAdmin()

    /**
     * Created in setupRecyclerView during onViewCreated; the presenter's answers write into it, so
     * they must not arrive before the view exists.
     */
    lateinit var chatRoomAdapter: RefactoringChatRoomAdapter
    private lateinit var exoPlayer: ExoAudioPlayer
    /**
     * Main-looper handler for delayed and posted UI steps; onDestroyView removes everything still
     * queued, so no hide or progress update runs after the view is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Does nothing once the view is gone, because view is null then.
     */
    val dismissConnectionState = Runnable {
        view?.findViewById<TextView>(R.id.text_connection_status)?.visibility = View.GONE
    }

    /** 1 while the composer shows the keyboard, 2 while it shows the voice button. */
    var showVoiceOrKeyboard = 1
    /** 1 when the camera option was chosen (photo), to tell it from other permission results. */
    var isVP = 0
    val mWindowAnimationStyle = PictureWindowAnimationStyle()
    /**
     * Id of the message being edited, or null; it is passed with the text to sendMessage, and
     * cancelling the quote clears the composition with deleteMessage true only while it is set.
     */
    var editingMessageId: String? = null

    /** The quote the next message starts with (its link markdown), while replying. */
    @set:JvmName("assignCitation")
    var citation: String? = null

    /**
     * Plain setter kept under the name setCitation; the property's own setter is renamed
     * assignCitation on the JVM because both would otherwise have the same setCitation(String)
     * signature.
     */
    fun setCitation(citation: String) {
        this.citation = citation
    }

    /**
     * requireArguments throws if the fragment was created without arguments, so it must be made
     * through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        val bundle = requireArguments()
        chatRoomId = bundle.getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
        chatRoomName = bundle.getString(BUNDLE_CHAT_ROOM_NAME).orEmpty()
        chatRoomType = bundle.getString(BUNDLE_CHAT_ROOM_TYPE).orEmpty()
        isReadOnly = bundle.getBoolean(BUNDLE_IS_CHAT_ROOM_READ_ONLY)
        // A missing subscribed flag counts as subscribed; the other flags default to false and the
        // message to null.
        isSubscribed = bundle.getBoolean(BUNDLE_CHAT_ROOM_IS_SUBSCRIBED, true)
        isCreator = bundle.getBoolean(BUNDLE_CHAT_ROOM_IS_CREATOR)
        isFavorite = bundle.getBoolean(BUNDLE_CHAT_ROOM_IS_FAVORITE)
        chatRoomMessage = bundle.getString(BUNDLE_CHAT_ROOM_MESSAGE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title starts as the name from the arguments; a renamed room can replace it later.
        setupToolbar(chatRoomName)
        // Runs before presenter.setupChatRoom because the presenter's answers land in the adapter
        // made here, and before setupComposer, whose listeners call into the presenter and
        // adapter.
        setupRecyclerView()
        setupComposer()
        // Registered for the life of the view; onDestroyView unregisters, so returning from the
        // back stack, which runs onViewCreated again, doesn't register twice.
        EventBus.getDefault().register(this)
        presenter.setupChatRoom(chatRoomId, chatRoomName, chatRoomType, chatRoomMessage)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Removes the delayed option-hiding and posted progress updates so none touches a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        presenter.disconnect()
        exoPlayer.release()
        // The camera listener is global; it is released only while it is still a
        // TakePictureSelectListener, the type dispatchTakePictureIntent installs, so a listener
        // set by another screen stays in place.
        if (MediaTempListener.listener is TakePictureSelectListener) MediaTempListener.release()
        super.onDestroyView()
    }

    fun setupToolbar(title: String) {
        (activity as? ChatRoomActivity)?.setupToolbarTitle(title)
    }

    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
    }

    private fun setupRecyclerView() {
        exoPlayer = ExoAudioPlayer(requireContext())
        // Creator or administrator rights, the same test as isAdmin, handed to the adapter.
        val hasPermission = isCreator || userHelper.isAdmin()
        chatRoomAdapter = RefactoringChatRoomAdapter(
            ArrayList(), requireActivity(), chatRoomId, chatRoomType, chatRoomName, this, navigator,
            analyticsManager, exoPlayer, this, this, hasPermission, isCreator
        )
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Reverse layout draws position 0 at the bottom, which is why new messages are prepended
        // and showNewMessage scrolls to position 0 to reveal them.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = chatRoomAdapter
        recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                // The next page's offset counts distinct message ids rather than rows, because
                // several rows can carry the same message id; for example 30 rows built from 25
                // messages ask for the page after 25.
                val loaded = chatRoomAdapter.data.map { it.messageId }.distinct().size.toLong()
                presenter.loadMessages(chatRoomId, chatRoomType, loaded)
            }
        })
        recyclerView.addOnLayoutChangeListener(SetupRecyclerViewLayoutChangeListener(this))
    }

    private fun setupComposer() {
        val root = requireView()
        val textMessage = root.findViewById<ComposerEditText>(R.id.text_message)
        val inputContainer = root.findViewById<View>(R.id.input_container)
        val joinButton = root.findViewById<Button>(R.id.button_join_chat)
        // Read-only rooms hide the composer from all but the creator, and then never show the join
        // button; in any other room an unsubscribed user gets the join button instead of the
        // composer.
        if (isReadOnly && !isCreator) {
            inputContainer.visibility = View.GONE
        } else if (!isSubscribed) {
            inputContainer.visibility = View.GONE
            joinButton.visibility = View.VISIBLE
            joinButton.setOnClickListener { onJoinedUi() }
        }
        textMessage.setOnEditorActionListener(SetupMessageComposerEditorActionListener)
        setupMentions(textMessage)
        textMessage.onFocusChangeListener = SetupMessageComposerFocusChangeListener
        root.findViewById<View>(R.id.button_send).setOnClickListener {
            // Blank text sends nothing; otherwise the citation markdown, if any, goes in front of
            // the text, and editingMessageId is passed along with it.
            val text = textMessage.text.toString()
            if (text.isNotBlank()) {
                presenter.sendMessage(chatRoomId, citation.orEmpty() + text, editingMessageId)
            }
        }
        root.findViewById<View>(R.id.image_view_action_cancel_quote).setOnClickListener {
            // Clears the composer; the flag is true only while a message is being edited.
            clearMessageComposition(this, editingMessageId != null)
        }
        root.findViewById<ImageButton>(R.id.button_show_attachment_voice)
            .setOnClickListener(SetupMessageComposerVoiceSwitchClick(this))
        // A finished recording is sent through the same path as gallery media, typed audio/mp4.
        root.findViewById<RecordButton>(R.id.button_voice).setOnFinishedRecordListener { audioPath, _ ->
            presenter.sendGallery(listOf(LocalMedia(audioPath, "audio/mp4", 0, 0, 0)), requireContext(), chatRoomId)
        }
        root.findViewById<View>(R.id.button_show_attachment_options).setOnClickListener {
            val options = root.findViewById<View>(R.id.layout_message_attachment_options)
            // isShown is also false while an ancestor is hidden, so in that case a tap shows the
            // panel rather than hiding it.
            if (options.isShown) hideAttachmentOptions() else options.visibility = View.VISIBLE
        }
        root.findViewById<View>(R.id.button_option_gallery).setOnClickListener(SetupMessageComposerGalleryClick(this))
        root.findViewById<View>(R.id.button_option_camera).setOnClickListener(SetupMessageComposerCameraClick(this))
        root.findViewById<View>(R.id.button_option_file).setOnClickListener(SetupMessageComposerFileClick(this))
        root.findViewById<View>(R.id.button_option_drawing).setOnClickListener(SetupMessageComposerDrawingClick(this))
        root.findViewById<View>(R.id.button_option_voice).setOnClickListener(SetupMessageComposerVoiceClick(this))
        // The options panel is hidden 400 ms after the next screen starts opening; onDestroyView
        // cancels the hide if the view goes first.
        root.findViewById<View>(R.id.button_option_location).setOnClickListener {
            startActivity(requireContext().getLocationActivityIntent(chatRoomId))
            handler.postDelayed({ hideAttachmentOptions() }, 400)
        }
        root.findViewById<View>(R.id.button_option_video).setOnClickListener {
            CameraVideoActivity.newInstance(requireActivity(), REQUEST_CODE_FOR_VIDEO)
            handler.postDelayed({ hideAttachmentOptions() }, 400)
        }
        root.findViewById<View>(R.id.button_option_red_packet).setOnClickListener {
            // The room's shown name and whether it is a direct room (type "d") go to the red
            // packet screen.
            startActivity(requireContext().createRedPacketIntent(chatRoomId, shownName, chatRoomType == "d"))
            handler.postDelayed({ hideAttachmentOptions() }, 400)
        }
        root.findViewById<View>(R.id.button_option_vote).setOnClickListener {
            // CREATE_VOTE is joined with the room id to form the vote page address; the room id is
            // also passed on its own.
            startActivity(requireContext().voteWebViewIntent(CREATE_VOTE + chatRoomId, chatRoomId))
            handler.postDelayed({ hideAttachmentOptions() }, 400)
        }
        root.findViewById<View>(R.id.button_repeat_one_by_one).setOnClickListener { forwardSelected(REPEAT_TYPE_ONE_BY_ONE) }
        root.findViewById<View>(R.id.button_repeat_combine).setOnClickListener { forwardSelected(REPEAT_TYPE_COMBINE) }
        root.findViewById<View>(R.id.button_select_cancel).setOnClickListener { showSelecting(false) }
    }

    /** The composer's visibility before a selection took its place, given back when the selection ends. */
    private var composerVisibility = View.VISIBLE

    /** 多选: the rows' select boxes, and the forwarding bar in place of the composer; or back to the composer. */
    private fun showSelecting(show: Boolean) {
        // The adapter is told first, even when the bar is missing or already in the asked state,
        // so the rows follow every call.
        chatRoomAdapter.showSelectButton(show)
        val bar = view?.findViewById<View>(R.id.layout_select_actions) ?: return
        val composer = requireView().findViewById<View>(R.id.input_container)
        // Returning when the bar already matches keeps a second show from storing GONE in
        // composerVisibility, which would leave the composer hidden after the selection ends.
        if (show == (bar.visibility == View.VISIBLE)) return
        if (show) composerVisibility = composer.visibility
        composer.visibility = if (show) View.GONE else composerVisibility
        bar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Forwards the ticked messages, oldest first, one by one or combined into a chat record titled with the room's
     * shown name (read as "<name>的聊天记录"), and leaves the selection. With none ticked it does nothing.
     */
    private fun forwardSelected(type: Int) {
        // Copied into its own list, so later changes to the adapter's selection don't reach what
        // is handed to the forwarding screen.
        val ids = ArrayList(chatRoomAdapter.selectedMessageIds())
        if (ids.isEmpty()) return
        // Only the one-by-one title carries a count: three ticked messages put 3 in it.
        val dialogTitle = if (type == REPEAT_TYPE_COMBINE) "[聊天记录]${shownName}的聊天记录" else "[逐条转发]共${ids.size}条消息"
        startActivity(requireContext().repeatActivityIntent(ids, dialogTitle, type, null, shownName))
        showSelecting(false)
    }

    /**
     * "@" followed by a name at the cursor: the members are fetched once the "@" is typed and
     * narrowed down as the name grows; a picked one replaces the "@…" with its mention.
     */
    private fun setupMentions(textMessage: ComposerEditText) {
        val suggestions = requireView().findViewById<SuggestionsView>(R.id.suggestions_view)
        suggestions.addTokenAdapter(PeopleSuggestionsAdapter(requireContext()))
        suggestions.onSuggestionPicked = { _, text -> insertMention(text) }
        textMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Recomputed after every edit: null hides the list, an empty name (just after
                // typing "@") fetches the room's members, and a longer name filters the shown
                // list. "hi @" fetches, "hi @jo" filters by jo, "a@b" hides.
                val query = mentionQuery(s, textMessage.selectionStart)
                when {
                    query == null -> suggestions.visibility = View.GONE
                    query.isEmpty() -> presenter.loadMentionMembers(chatRoomId)
                    else -> suggestions.show("@", query)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /** The name typed after an "@" that starts a word before [cursor], or null. */
    private fun mentionQuery(text: CharSequence, cursor: Int): String? {
        // The cursor is clamped into the text, so a selectionStart of -1 reads as position 0,
        // leaves nothing before it and yields null.
        val before = text.subSequence(0, cursor.coerceIn(0, text.length))
        val at = before.lastIndexOf('@')
        // An @ counts only at the start of the text or after whitespace, so "a@b" yields null.
        if (at < 0 || (at > 0 && !before[at - 1].isWhitespace())) return null
        // Whitespace between the @ and the cursor ends the mention: "@jo" gives "jo", "@" gives
        // "", and "@jo an" gives null.
        return before.substring(at + 1).takeIf { it.none(Char::isWhitespace) }
    }

    /** Replaces the "@…" before the cursor (or adds at the cursor) "@[username] ". */
    private fun insertMention(username: String) {
        val textMessage = view?.findViewById<ComposerEditText>(R.id.text_message) ?: return
        val text = textMessage.text ?: return
        val cursor = textMessage.selectionStart.coerceIn(0, text.length)
        // While a mention is being typed the replacement starts at its @, otherwise start equals
        // cursor and nothing is removed; "hi @jo" with the cursor at the end and jon picked
        // becomes "hi @jon ".
        val start = if (mentionQuery(text, cursor) != null) text.subSequence(0, cursor).lastIndexOf('@') else cursor
        text.replace(start, cursor, "@$username ")
        view?.findViewById<View>(R.id.suggestions_view)?.visibility = View.GONE
    }

    /** A room that only its moderators may write in hides the composer from the others. */
    fun setupMessageComposer(roomUiModel: RoomUiModel) {
        val inputContainer = view?.findViewById<View>(R.id.input_container) ?: return
        // Only hides; nothing here shows the composer again if the room later allows writing.
        if (roomUiModel.broadcast && !roomUiModel.canModerate) inputContainer.visibility = View.GONE
    }

    fun hideAttachmentOptions() {
        view?.findViewById<View>(R.id.layout_message_attachment_options)?.visibility = View.GONE
    }

    fun dismissEmojiKeyboard() {
        view?.findViewById<View>(R.id.al_emoji)?.visibility = View.GONE
    }

    fun requestFocusAndShowKeyboard() {
        val textMessage = requireView().findViewById<ComposerEditText>(R.id.text_message)
        textMessage.requestFocus()
        KeyboardHelper.showSoftKeyboard(textMessage)
    }

    /** Asks for the microphone before the voice panel is used. */
    fun upData() {
        // The permission result goes to UpDataAction.
        RxPermissions.getInstance(requireContext()).request(android.Manifest.permission.RECORD_AUDIO).subscribe(UpDataAction)
    }

    fun dispatchDrawingIntent() {
        startActivityForResult(Intent(activity, DrawingActivity::class.java), REQUEST_CODE_FOR_DRAW)
    }

    fun dispatchTakePictureIntent() {
        // The shared camera listener is set to this fragment before the camera screen opens;
        // onDestroyView releases it only while it is still of this type.
        MediaTempListener.listener = TakePictureSelectListener(this)
        CameraPhotoActivity.newInstance(requireActivity(), REQUEST_CODE_FOR_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Document picker result; without a URI nothing is sent.
            REQUEST_CODE_FOR_PERFORM_SAF -> data?.data?.let { presenter.sendFile(it, requireContext(), chatRoomId) }
            PictureConfig.CHOOSE_REQUEST -> {
                val media = PictureSelector.obtainMultipleResult(data)
                // An empty pick sends nothing.
                if (media.isNotEmpty()) presenter.sendGallery(media, requireContext(), chatRoomId)
            }
            REQUEST_CODE_FOR_DRAW -> data?.getByteArrayExtra(DRAWING_BYTE_ARRAY_EXTRA_DATA)?.let {
                // The drawing's bytes are sent as a PNG named from the current time in
                // milliseconds, so two drawings get different names unless sent within the same
                // millisecond.
                presenter.sendDrawing(it, chatRoomId, "drawing-${System.currentTimeMillis()}.png")
            }
            // The video screen returns the file path under "result"; it is sent as a gallery item
            // typed video/mp4.
            REQUEST_CODE_FOR_VIDEO -> data?.getStringExtra("result")?.let { path ->
                presenter.sendGallery(listOf(LocalMedia(path, "video/mp4", 0, 0, 0)), requireContext(), chatRoomId)
            }
        }
    }

    // ChatRoomView

    override fun showMessages(dataSet: List<BaseUiModel<*>>, offset: Long) {
        // Offset 0 means a first page, so the old rows are dropped first; removed messages never
        // reach the adapter.
        if (offset == 0L) chatRoomAdapter.clearData()
        chatRoomAdapter.prependData(dataSet.filter { it.message.isRemoved != true })
    }

    override fun showNewMessage(message: List<BaseUiModel<*>>, after: Boolean, roomId: String) {
        // Messages for another room are ignored; the scroll to position 0 brings the bottom of the
        // reversed list, where the new message sits, into view.
        if (roomId != chatRoomId) return
        chatRoomAdapter.prependData(message)
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
    }

    override fun dispatchUpdateMessage(index: Int, message: List<BaseUiModel<*>>) {
        dispatchUpdateMessage(this, message)
    }

    override fun dispatchDeleteMessage(msgId: String) {
        chatRoomAdapter.removeItem(msgId)
    }

    override fun uploadFile(uri: Uri, msgId: String) = presenter.uploadFile(chatRoomId, uri, msgId)

    override fun uploadImage(uri: Uri, msgId: String) = presenter.uploadImage(chatRoomId, uri, msgId)

    override fun showLoadingProgress(progress: Int, mimeType: String, msgId: String) {
        // Posted to the main looper and skipped once the view is gone.
        handler.post { if (view != null) chatRoomAdapter.updateItemProgress(msgId, progress) }
    }

    override fun uploadFail(msgId: String) {
        // Upload state 2 marks the row as failed; onReUploadFile sets it back to 0 before
        // uploading again.
        handler.post { if (view != null) chatRoomAdapter.updateItemUploadState(msgId, 2) }
    }

    override fun uploadSuccess(msgId: String) {
        chatRoomAdapter.updateItemUploadState(msgId)
    }

    override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) {
        showMessage(getString(R.string.msg_file_too_large, fileSize, maxFileSize))
    }

    override fun showInvalidFileMessage() = showMessage(R.string.msg_invalid_file)

    /**
     * Any openable document; a given filter limits the picker to those MIME types. The choice
     * comes back under REQUEST_CODE_FOR_PERFORM_SAF.
     */
    override fun showFileSelection(filter: Array<String>?) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            filter?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
        }
        startActivityForResult(intent, REQUEST_CODE_FOR_PERFORM_SAF)
    }

    override fun showVoiceRecorder() {
        // Switches only while the keyboard is shown, so a second call doesn't toggle back; the
        // click handler gets null as its view.
        if (showVoiceOrKeyboard == 1) SetupMessageComposerVoiceSwitchClick(this).onClick(null)
    }

    override fun showReplyingAction(username: String, replyMarkdown: String, quotedMessage: String) {
        showReplyingActionUi(replyMarkdown, username, quotedMessage)
    }

    override fun showEditingAction(roomId: String, messageId: String, text: String) {
        showEditingActionUi(this, text, messageId)
    }

    override fun clearMessageComposition(deleteMessage: Boolean) {
        clearMessageComposition(this, deleteMessage)
    }

    override fun copyToClipboard(message: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has an empty label and holds the message text as given.
        clipboard.setPrimaryClip(ClipData.newPlainText("", message))
        showToast(R.string.msg_message_copied)
    }

    override fun showConnectionState(state: State) {
        showConnectionStateUi(this, state)
    }

    override fun populatePeopleSuggestions(members: List<PeopleSuggestionUiModel>) {
        val suggestions = view?.findViewById<SuggestionsView>(R.id.suggestions_view) ?: return
        val textMessage = requireView().findViewById<ComposerEditText>(R.id.text_message)
        // Members that arrive after the user left the mention, for example by deleting the @, are
        // dropped instead of popping up.
        if (mentionQuery(textMessage.text ?: "", textMessage.selectionStart) == null) return
        // Rooms of type "p" hand the members to populatePeopleSuggestionsUi; other rooms add them
        // to the suggestion list under the @ token.
        if (chatRoomType == "p") populatePeopleSuggestionsUi(members) else suggestions.addItems("@", members)
        // A long member list is picked from in the picker; a short one shows above the composer.
        if (chatRoomType != "p" || !suggestions.needShowExpand("@", members)) suggestions.show("@", "")
    }

    override fun onRoomUpdated(roomUiModel: RoomUiModel) {
        onRoomUpdatedUi(roomUiModel)
    }

    // SortUserListFragment.OnUserClickListener

    override fun onClickUser(mBean: SortUserListBean) {
        // A member without a username inserts a bare "@ ".
        insertMention(mBean.username.orEmpty())
    }

    override fun onClickAll() {
        // Inserted as "@all ".
        insertMention("all")
    }

    override fun onSortUserFragmentFinish() {
        view?.findViewById<View>(R.id.suggestions_view)?.visibility = View.GONE
    }

    override fun showTypingStatus(usernames: List<String>) {
        val typing = view?.findViewById<TextView>(R.id.text_typing_status) ?: return
        if (usernames.isEmpty()) {
            hideTypingStatusViewUi()
        } else {
            // Names joined with ", ", for example "ann, bob".
            typing.text = usernames.joinToString()
            typing.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) = showToast(message)

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        hideLoading(this)
    }

    // RefactoringChatRoomAdapter.OnActionSelected

    override fun copyMessage(id: String) = presenter.copyMessage(id)

    override fun toggleStar(id: String, star: Boolean) = presenter.toggleStar(id, star)

    override fun deleteMessage(roomId: String, id: String) {
        deleteMessage(this, roomId, id)
    }

    override fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean) =
        presenter.citeMessage(roomName, roomType, messageId, mentionAuthor)

    // OnClickPicListener, OnClickQuoteListener

    override fun onClickPic(image: SimpleDraweeView, msgId: String) {
        // Finds the tapped message's image by id; if no attachment row with that id has an image
        // URL, nothing opens.
        val url = chatRoomAdapter.data.filterIsInstance<AttachmentUiModel>()
            .firstOrNull { it.messageId == msgId }?.imageUrl ?: return
        showImages(image, url)
    }

    override fun openImage(url: String) = showImages(null, url)

    /** The room's images in the viewer, oldest first, at [current]. */
    private fun showImages(src: ImageView?, current: String) {
        // The adapter holds newest first, so reversing gives the viewer oldest first. With no
        // images in the list the given URL is shown alone; if the list lacks it, the viewer opens
        // at the first image.
        val images = chatRoomAdapter.data.filterIsInstance<AttachmentUiModel>().filter { it.imageUrl != null }.reversed()
        val urls: List<Any> = images.mapNotNull { it.imageUrl }.ifEmpty { listOf(current) }
        val position = urls.indexOf(current).coerceAtLeast(0)
        // A long press offers reading a QR code, forwarding the image and editing it.
        val longPress = OnImageViewerLongPressListener { _, index ->
            val url = urls.getOrNull(index) as? String ?: return@OnImageViewerLongPressListener
            val messageId = images.firstOrNull { it.imageUrl == url }?.messageId ?: return@OnImageViewerLongPressListener
            Glide.with(this).asBitmap().load(url).into(LongClickPicTarget(presenter, requireContext(), url, messageId))
        }
        XPopup.Builder(requireContext()).asImageViewer(
            src, position, urls, urls, false, true, -1, -1, -1, true, true, Color.BLACK,
            ShowImgDataSrcViewUpdateListener, SmartGlideImageLoader(), longPress, null, null
        ).show()
    }

    override fun openText(content: String) {
        startActivity(requireContext().largeWordIntent(content))
    }

    override fun openDocument(url: String, fileName: String, messageId: String) {
        startActivity(filePreviewIntent(requireContext(), url, fileName, chatRoomId, messageId))
    }

    override fun playMedia(url: String, msgId: String) {
        NewPlayerActivity.play(requireContext(), url, msgId)
    }

    // Events posted by the rows

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAtMessage(event: AddAtMessage) {
        val textMessage = view?.findViewById<ComposerEditText>(R.id.text_message) ?: return
        // Inserted at the cursor, or at the start when there is no selection (-1 is clamped to 0).
        textMessage.text?.insert(textMessage.selectionStart.coerceAtLeast(0), event.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSoftKeyBoard(event: CloseSoftKeyBoard) {
        activity?.let { KeyboardHelper.hideSoftKeyboard(it) }
    }

    /** A red packet row asking the packet's state. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatRoomLoading(event: ChatRoomLoading) {
        // The red packet rows show and hide the shared loading view through this event.
        if (event.show) showLoading() else hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSelectRadioButton(event: ShowSelectRadioButton) {
        // Type 1 turns selection on; any other type turns it off.
        showSelecting(event.type == 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleItemRepeat(event: SingleItemRepeat) {
        // Forwards a single message one by one, with an empty title and no room name, unlike
        // forwardSelected.
        startActivity(requireContext().repeatActivityIntent(arrayListOf(event.messageId), "", REPEAT_TYPE_ONE_BY_ONE, "", null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReUploadFile(event: ReUploadFile) {
        val uri = event.uri ?: return
        // An event without a URI is ignored; otherwise the row goes back to upload state 0 before
        // the upload restarts.
        chatRoomAdapter.updateItemUploadState(event.msgId, 0)
        presenter.uploadFile(chatRoomId, uri, event.msgId)
    }

    /** A mention's read state tapped: who has read the message (the older rows post it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartUnreadActivity(event: StartUnreadActivity) {
        // The creator flag is passed so the read-state screen knows this user created the room.
        startActivity(requireContext().unreadIntent(event.roomId, event.roomName, event.roomType, isCreator, event.messageId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZoneSearchSuccess(event: ZoneSearchSuccessEvent) {
        zoneSearchSuccessEventUi(event)
    }
}
