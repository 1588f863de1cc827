/*
 * Shows a read-only list of chat history records for one message ID passed in the launching
 * Intent. chatHistoryIntent stores the ID and a title as extras, and initData reads them back,
 * injects dependencies and asks ChatHistoryPresenter for the records and their time range. The
 * presenter answers through the View callbacks showMessages and loadRangeTime, which fill a
 * RecyclerView backed by HistoryRecordsAdapter. The adapter and an audio player are built in start
 * and share the activity as their context. Most message-action and reaction callbacks are left
 * empty, so the screen only displays records.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.presentation.ChatHistoryContract
import chat.rocket.android.chatroom.presentation.ChatHistoryPresenter
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.emoji.Emoji
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.android.util.extensions.showToast
import com.facebook.drawee.view.SimpleDraweeView
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_chat_history.*
import timber.log.Timber

private const val INTENT_CHAT_MSG_ID = "msg_id"
private const val INTENT_CHAT_TITLE = "msg_title"

/**
 * Writes the extras under the same private keys that initData reads, so callers must launch the
 * activity through this builder to supply the message ID.
 */
fun Context.chatHistoryIntent(msgId: String, title: String): Intent {
    val intent = Intent(this, ChatHistoryActivity::class.java)
    intent.putExtra(INTENT_CHAT_MSG_ID, msgId)
    intent.putExtra(INTENT_CHAT_TITLE, title)
    return intent
}

class ChatHistoryActivity : BaseActivity(), ChatHistoryContract.View, HistoryRecordsAdapter.OnActionSelected, EmojiReactionListener{
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var mPresenter: ChatHistoryPresenter
    private var exoPlayer: ExoAudioPlayer? = null
    private lateinit var chatRoomAdapter: HistoryRecordsAdapter
    /**
     * A no-op handler handed to the adapter, so tapping a picture in a history record does nothing
     * on this screen.
     */
    private var onClickPicListener: OnClickPicListener = object : OnClickPicListener {
        override fun onClickPic(image: SimpleDraweeView, msgId: String) {}
    }
    /**
     * Likewise no-op: opening documents, images, text or media from a quoted message has no effect
     * here.
     */
    private var onClickQuoteListener: OnClickQuoteListener = object : OnClickQuoteListener {
        override fun openDocument(url: String, fileName: String, messageId: String) {}
        override fun openImage(url: String) {}
        override fun openText(content: String) {}
        override fun playMedia(url: String, msgId: String) {}
    }
    override fun attachLayoutRes(): Int = R.layout.activity_chat_history
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError(errorMsg: String) {}
    override fun copyPermalink(id: String) {}

    override fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean) {}
    override fun reportMessage(id: String) {}
    override fun openDirectMessage(roomName: String, message: String) {}
    override fun copyMessage(id: String) {}
    override fun togglePin(id: String, pin: Boolean) {}
    override fun toggleStar(id: String, star: Boolean) {}
    override fun deleteMessage(roomId: String, id: String) {}
    override fun editMessage(roomId: String, messageId: String, text: String) {}
    override fun showMessageInfo(id: String) {}
    override fun showReactions(id: String) {}
    override fun sendMessage(chatRoomId: String, text: String) {}
    override fun onReactionAdded(messageId: String, emoji: Emoji) {}
    override fun onReactionTouched(messageId: String, emojiShortname: String) {}
    override fun onReactionLongClicked(shortname: String, isCustom: Boolean, url: String?, usernames: List<String>) {}
    override fun openFullWebPage(roomId: String, url: String) {}
    override fun openConfigurableWebPage(roomId: String, url: String, heightRatio: String) {}
    override fun initView() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        // mPresenter and analyticsManager are only usable after this call, so start, which passes
        // analyticsManager to the adapter, must not run before initData.
        AndroidInjection.inject(this)//依赖注入
        // A missing extra becomes an empty string, which the check below treats as having no ID.
        val msgId = intent.getStringExtra(INTENT_CHAT_MSG_ID) ?: ""
        val title = intent.getStringExtra(INTENT_CHAT_TITLE) ?: ""
        text_toolbar_title.text=title
        if (msgId.isNotEmpty()) {
            // Two separate requests; their results arrive later through showMessages and
            // loadRangeTime.
            mPresenter.getHistoryRecords(msgId)
            mPresenter.getRangeTime(msgId)
        } else {
            // Without an ID there is nothing to load, so the user gets a toast and the activity
            // closes.
            showToast("未能获取到消息记录ID")
            finish()
        }
    }

    override fun start() {
        // The player is created before the adapter because the adapter receives it as exoPlayer.
        exoPlayer = ExoAudioPlayer(this)
        exoPlayer?.startInner()
        chatRoomAdapter =
            HistoryRecordsAdapter(
                data = arrayListOf(),
                activity = this,
                roomId = "",
                roomType = "d",
                roomName = "123",
                actionSelectListener = this,
                navigator = null,
                analyticsManager = analyticsManager,
                exoPlayer = exoPlayer,
                onClickPicListener = onClickPicListener,
                onClickQuoteListener = onClickQuoteListener
            )
        setupRecyclerView()

    }

    /**
     * Shows the time range string from the presenter exactly as given.
     */
    override fun loadRangeTime(time: String) {
        tv_time.text=time
    }

    /**
     * Results may come from a background thread, so all list and adapter work is posted to the UI
     * thread.
     */
    override fun showMessages(dataSet: List<BaseUiModel<*>>) {
        runOnUiThread {
            // Copies the incoming list so that filtering never changes the caller's list.
            val targetList = ArrayList<BaseUiModel<*>>()
            targetList.addAll(dataSet)
            // Walks backwards so each removeAt only shifts entries that have already been checked;
            // with three items where indices 1 and 2 are removed, i=2 and then i=1 are dropped and
            // index 0 remains.
            for (i in (targetList.size-1) downTo 0){
                // Comparing with true means a null isRemoved keeps the record.
                if(targetList[i].message.isRemoved==true){
                   targetList.removeAt(i)
                }
            }
            Timber.e("数据长度: ${targetList.size}")
            // Any exception from appendData is logged instead of crashing the activity, and the
            // filtered records are simply not shown.
            try {
                chatRoomAdapter.appendData(targetList)
            } catch (exception: Exception) {
                Timber.e("运行: 异常-------- $exception")
            }
        }
    }

    private fun setupRecyclerView() {
        // With reverseLayout set to true, adapter position 0 is drawn at the bottom of the list.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = true
        recycler_view.layoutManager = layoutManager
        // Disable item change animation to avoid flickering on the RecyclerView.
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Disable default animation when modify items.
        recycler_view.itemAnimator = null
        // The adapter must already exist at this point, which is why start creates it before
        // calling setupRecyclerView.
        recycler_view.adapter = chatRoomAdapter
    }
}
