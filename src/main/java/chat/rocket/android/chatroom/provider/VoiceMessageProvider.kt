/*
 * Binds voice-message rows in a chat list: it shows the sender side, a duration label and a play
 * button whose width grows with the clip length, and plays the audio through a shared
 * ExoAudioPlayer. convert sets up the row and hands off to bindAudio. bindAudio gets the duration
 * from a local path or a cached file, or downloads the file first, then wires the tap, long-press
 * and selection handlers. Playback state lives in two caller-supplied lists. viewList holds the
 * row view now playing, and voiceIdList[0] holds its item id, or 0 when nothing plays. The
 * companion keeps the last player listener so the next tap can detach it.
 */
package chat.rocket.android.chatroom.provider

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.RxUtils
import chat.rocket.android.widget.ChatAttachPopup

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lxj.xpopup.XPopup

import io.reactivex.Observable

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.item_provider_voice_message.view.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * viewList and voiceIdList are used as single-slot holders: only index 0 is read or written, and a
 * tap on another row clears both before it takes them over.
 */
class VoiceMessageProvider(private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
                           private val avatarListener: (avatar: SendUserModel) -> Unit,
                           var exoPlayer: ExoAudioPlayer,
                           private val roomType: String,
                           private val roomName: String,
                           private val roomId: String,
                           private val viewList: ArrayList<View>,
                           private var voiceIdList: ArrayList<Long>
                           ) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.VOICE_MESSAGE.viewType
    }

    /**
     * Any tap on a bound row posts CloseSoftKeyBoard(1) on the default EventBus, after the base
     * handling.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        helper?.let { baseViewHolder ->
            data?.let { attachmentAdapter ->
                EventBus.getDefault()
                        .post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Builds the row in two steps: first hide every side-specific view, then show only the set
     * that matches kzType, so a recycled holder keeps nothing from the message it showed before.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        helper?.let { baseViewHolder ->
            data?.let { attachmentAdapter ->
                val itemView = baseViewHolder.itemView
                itemView.day.text = data.currentDayMarkerText
                itemView.day_marker_layout.isVisible = data.showDayMarker

                itemView.text_name_receive.isVisible = false
                itemView.image_avatar_receiver.isInvisible = true
                itemView.image_avatar_sender.isInvisible = true
                itemView.iv_voice.isVisible = false // 接收
                itemView.fab_play.isVisible = false
                itemView.file_length_text_view.isVisible = false
                itemView.iv_voice_right.isVisible = false// 发送
                itemView.fab_play_right.isVisible = false
                itemView.file_length_text_view_right.isVisible = false

                // kzType "1" picks the right-hand set: the sender avatar, iv_voice_right,
                // fab_play_right and the right duration label; any other value picks the left-hand
                // set.
                if (attachmentAdapter.kzType == "1") {
                    itemView.image_avatar_sender.isVisible = true
                    itemView.image_avatar_sender.setImageURI(data.avatar)
                    itemView.iv_voice_right.isVisible = true
                    itemView.fab_play_right.isVisible = true
                    itemView.file_length_text_view_right.isVisible = true
                } else {
                    itemView.image_avatar_receiver.isVisible = true
                    itemView.text_name_receive.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
                    // The sender name is shown on the left only when roomType is not "d"; it uses
                    // fname and falls back to name.
                    itemView.text_name_receive.isVisible = roomType != "d"
                    itemView.image_avatar_receiver.setImageURI(data.avatar)
                    itemView.iv_voice.isVisible = true
                    itemView.fab_play.isVisible = true
                    itemView.file_length_text_view.isVisible = true
                }

                bindAudio(itemView, data)
            }
        }
    }

    /**
     * Wires one row for audio: layout gravity and the duration label, selection mode, avatar
     * actions, play/stop on tap and a context popup on long press.
     */
    private fun bindAudio(itemView: View, data: AttachmentUiModel) {
        val localExoPlayer = exoPlayer.exoPlayer
        if (localExoPlayer != null) {

        }
        val audioUrl = data.audioUrl
        if (data.kzType == "1") {
            itemView.ll_audio?.gravity = Gravity.RIGHT
            itemView.fab_play_right?.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
            // audioUrl is asserted non-null here and passed with isAudio true, so the duration
            // label and button width get filled in.
            downVoiceOrAudioFile(audioUrl!!, data.messageId, itemView.file_length_text_view_right!!, itemView.iv_voice_right!!, itemView.context, true)
        } else {
            itemView.ll_audio?.gravity = Gravity.LEFT
            itemView.fab_play?.setBackgroundResource(R.mipmap.ic_voice_receive_play3)
            downVoiceOrAudioFile(audioUrl!!, data.messageId, itemView.file_length_text_view!!, itemView.iv_voice!!, itemView.context, true)
        }

        // In selection mode the checkbox mirrors message.isSelected, and each tap on view_select
        // flips both the box and the flag.
        itemView.layout_checkBox?.isVisible = data.message.isShowSelectButton == true
        itemView.checkBox?.isChecked = data.message.isSelected ?: false
        itemView.view_select?.isVisible = data.message.isShowSelectButton == true
        itemView.view_select?.setOnClickListener {
            itemView.checkBox?.isChecked = (!itemView.checkBox.isChecked)
            data.message.isSelected = itemView.checkBox.isChecked
        }
        // An avatar tap reports the sender only when a sender id exists; the listener gets a
        // SendUserModel with that id, name and username.
        itemView.image_avatar_receiver?.setOnClickListener {
            val userId = data.message.sender?.id
            if (userId != null) {
                val sendUserModel = SendUserModel().apply {
                    this.userId = userId
                    this.name = data.message.sender?.name
                    this.username = data.message.sender?.username
                }
                avatarListener(sendUserModel)
            }
        }
        // A long press inserts an @-mention of the sender's fname or username, cut at the first
        // "(": for example "Bob(QA)" becomes "@Bob ". In "d" rooms the press is consumed and
        // nothing is posted.
        itemView.image_avatar_receiver!!.setOnLongClickListener setOnLongClickListener@{
            if (roomType == "d") return@setOnLongClickListener true
            val name = data.message.sender?.fname ?: data.message.sender?.username

            EventBus.getDefault().post(AddAtMessage("@" + (name ?: "").split("(")[0] + " "))
            true
        }

        //播放语音
        itemView.rl_audio?.setOnClickListener {
            // A tap on the row that is already playing works as a stop toggle: it stops the
            // player, resets both play icons of this row and returns before any new playback
            // starts.
            if (exoPlayer.isPlaying) {
                //判断那条音频是否正在播放
                if (voiceIdList[0] != null && voiceIdList[0] == data.id) {
                    //播放停止
                    exoPlayer.stop()
                    stopSentAnim(itemView.fab_play_right)
                    stopReceiveAnim(itemView.fab_play)
                    return@setOnClickListener
                }
            }

            //开始播放
            if (viewList.size > 0) {
                //初始化之前播放的语音效果
                val sentPlayView = viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play_right)
                // Before a new clip starts, the row stored in viewList gets its animations cleared
                // and its static play icons back, and the playing-id slot is set to 0, so only one
                // row ever animates.
                val receivePlayView = viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play)
                sentPlayView.clearAnimation()
                receivePlayView.clearAnimation()

                viewList.clear()

                sentPlayView.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
                receivePlayView.setBackgroundResource(R.mipmap.ic_voice_receive_play3)

                voiceIdList.set(0, 0)
            }
            // The new row and its id are recorded before playback so that a later tap or the
            // end-of-clip listener can find and reset them.
            viewList.add(itemView)
            exoPlayer.startInner()
            voiceIdList[0] = data.id

            // The animated drawable has to be set as the background before play() runs, because
            // play() only starts a background that is an AnimationDrawable.
            if (data.kzType == "1") {
                initSentAnim(itemView.fab_play_right)
                play(itemView.fab_play_right)
            } else {
                initReceiveAnim(itemView.fab_play)
                play(itemView.fab_play)
            }

            // A new ExtractorMediaSource is built from audioUrl on every tap, so playback streams
            // from the URL and not from the cached copy.
            val userAgent = Util.getUserAgent(itemView.iv_voice.context, "Application Agent")
            val dataSourceFactory = DefaultDataSourceFactory(itemView.iv_voice.context, userAgent)
            val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioUrl))

            exoPlayer.prepare(videoSource)
            val localExoPlayer = exoPlayer.exoPlayer
            if (localExoPlayer != null) {
                // The listener from an earlier tap is removed before this one is added.
                lastListener?.let { lastPlayer?.removeListener(it) }
                // Handles the end of this clip and errors for this row; it is attached to the
                // inner player only when that player exists.
                val listener = object : Player.EventListener {

                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        //已经播放完
                        if (playbackState == Player.STATE_ENDED) {
                            // At STATE_ENDED the player is stopped and the stored row, whichever
                            // one it is then, is reset the same way as on a new tap.
                            voiceIdList[0] = 0
                            exoPlayer.stop()
                            if (viewList.size > 0) {
                                //初始化之前播放的语音效果
                                val sentPlayView = viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play_right)
                                val receivePlayView = viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play)
                                sentPlayView.clearAnimation()
                                receivePlayView.clearAnimation()

                                viewList.clear()

                                sentPlayView.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
                                receivePlayView.setBackgroundResource(R.mipmap.ic_voice_receive_play3)

                                voiceIdList.set(0, 0)
                            }
                        }
                    }

                    // On an error the id slot is cleared and the animation of this row is stopped,
                    // but viewList keeps the row until the next tap replaces it.
                    override fun onPlayerError(error: ExoPlaybackException) {
                        super.onPlayerError(error)
                        Timber.e("exoplayer2 onPlayerError数据: $error")
                        voiceIdList.set(0, 0)
                        if (data.kzType == "1") {
                            stopSentAnim(itemView.fab_play_right)
                        } else {
                            stopReceiveAnim(itemView.fab_play)
                        }
                    }
                }
                // The listener and its player go into the companion fields, which all provider
                // instances share, so the next tap on any row can remove this listener before
                // adding its own.
                localExoPlayer.addListener(listener)
                lastPlayer = localExoPlayer
                lastListener = listener
                localExoPlayer.playWhenReady = true
            }

        }

        //菜单
        itemView.rl_audio?.setOnLongClickListener { view ->
            val baseContext = (view.context as ContextThemeWrapper).baseContext
            // Popup position 1 quotes the message as a reply, and position 3 deletes it from
            // roomId; positions 0, 2 and any other do nothing.
            val chatAttachPopup = ChatAttachPopup(
                    baseContext,
                    data,
                    object : ChatAttachPopup.PopItemClickListener {
                        override fun result(position: Int) {
                            when (position) {
                                0 -> {

                                }
                                1 -> {
                                    //回复
                                    actionSelectListener.citeMessage(roomName, roomType, data.messageId, false)
                                }
                                2 -> {

                                }
                                3 -> {
                                    //删除
                                    actionSelectListener.deleteMessage(roomId, data.messageId)
                                }
                                else -> {

                                }
                            }
                        }
                    },
                    true)
            // Both the view's context and mContext are cast to ContextThemeWrapper, and the popup
            // is attached to the pressed view as a view-mode popup that is destroyed when
            // dismissed.
            XPopup.Builder((mContext as ContextThemeWrapper).baseContext)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .isCenterHorizontal(false)
                    .atView(view)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(chatAttachPopup)
                    .show()
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * 开始播放动画
     */
    fun play(mVoiceAnimation: View) {
        // Does nothing unless initSentAnim or initReceiveAnim has already put an animation
        // drawable in place.
        if (mVoiceAnimation.background is AnimationDrawable) {
            (mVoiceAnimation.background as AnimationDrawable).start()
        }
    }

    /**
     * 停止播放时动画
     */
    fun stopReceiveAnim(mVoiceAnimation: ImageView) {
        // Stops the animation and puts back the static receive icon; if the background is already
        // static, the call has no effect.
        if (mVoiceAnimation.background is AnimationDrawable) {
            (mVoiceAnimation.background as AnimationDrawable).stop()
            mVoiceAnimation.clearAnimation()
            mVoiceAnimation.setBackgroundResource(R.mipmap.ic_voice_receive_play3)
        }
    }

    /**
     * Same as stopReceiveAnim, but it puts back the static sent icon.
     */
    fun stopSentAnim(mVoiceAnimation: ImageView) {
        if (mVoiceAnimation.background is AnimationDrawable) {
            (mVoiceAnimation.background as AnimationDrawable).stop()
            mVoiceAnimation.clearAnimation()
            mVoiceAnimation.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
        }
    }

    /**
     * 加载播放时动画
     */
    fun initReceiveAnim(mVoiceAnimation: View) {
        // Only sets the animated background; play() must be called after this to start it.
        mVoiceAnimation.setBackgroundResource(R.drawable.rc_an_voice_receive)
    }

    fun initSentAnim(mVoiceAnimation: View) {
        mVoiceAnimation.setBackgroundResource(R.drawable.rc_an_voice_sent)
    }

    /**
     * Fills in the duration label and the button width, looking for the clip in three places in
     * order: a local path, a cached file named messageId.mp4, and a fresh download. The label's
     * tag is set to messageId first, so a result that arrives after the row was recycled for
     * another message is dropped.
     */
    fun downVoiceOrAudioFile(url: String, messageId: String, textView: TextView, imageView: ImageView, context: Context, isAudio: Boolean) {
        textView.tag = messageId
        // Any url that does not start with "http" is treated as a local file path; if that file
        // exists, the duration is read from it directly and the method returns without touching
        // the cache.
        if (!url.startsWith("http")) {
            //判断本地地址
            if (FileUtil.isFileExists(File(url)!!)) {
                try {
                    val localVideoDuration = getLocalVideoDuration(url!!)
                    Timber.e("voice地址比对 isTrue: " + getLocalVideoDuration(url!!))
                    // The label adds two apostrophes to the formatted seconds, for example
                    // "3.5''".
                    textView?.text = localVideoDuration + "''"
                    changeVoiceButtonWidth(imageView, localVideoDuration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
        // Cached downloads are stored by message id, so each message is downloaded at most once
        // while its file stays in the cache directory.
        var filePath = FileUtil.getCachePath(context) + "/" + messageId + ".mp4"
        //文件路径
        val f = File(filePath)
        Timber.e("视频是否已经加载: " + FileUtil.isFileExists(f))
        if (FileUtil.isFileExists(f)) {
            // With isAudio false, a cached file ends the call without setting any label.
            if (isAudio) {
                try {
                    val localVideoDuration = getLocalVideoDuration(f!!.path)
                    Timber.e("voice地址比对 isTrue: " + getLocalVideoDuration(f!!.path))
                    textView?.text = localVideoDuration + "''"
                    changeVoiceButtonWidth(imageView, localVideoDuration)
                } catch (e: Exception) {

                }
            }
            return
        }
        val contentDisposition = messageId + ".mp4"

        val downloadUtil = DownloadUtil.get()
        // The download is wrapped in an Observable that emits once, on success; onDownloadFailed
        // emits nothing, so on failure the subscriber never runs and the label stays unset.
        Observable.create<FileVo> { e ->
            val vo = FileVo()
            val tempDir = FileUtil.getCachePath(context)
            downloadUtil.download(url, tempDir, contentDisposition, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    vo.file = file
                    e.onNext(vo)
                    e.onComplete()
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {

                }
            })
        }.compose(RxUtils.schedulersTransformer())
                .subscribe { it ->
                    if (textView.tag != messageId) return@subscribe
                    // Reached only when the label's tag still matches this messageId; the duration
                    // is then read from the file that was just downloaded.
                    try {
                        val file = File(it!!.file.toString())
                        if (isAudio) {
                            Timber.e("voice地址比对: " + (filePath == file.path) + "  " + filePath + "........." + file.path)
                            val localVideoDuration = getLocalVideoDuration(file!!.path)
                            textView?.text = localVideoDuration + "''"
                            changeVoiceButtonWidth(imageView, localVideoDuration)
                        }
                    } catch (e: Exception) {

                    }
                }
    }

    /**
     * Maps the clip duration in seconds to a width in dp, with more width per second for short
     * clips. 0–1 s gives 100 dp. 1–20 s adds 5 dp per second, so 10 s gives 145 dp. 21–40 s gives
     * 195 plus 2 dp per second above 21, so 30 s gives 213 dp. 41–60 s gives 235 plus 1 dp per
     * second above 41, so 50 s gives 244 dp. Anything longer gives 255 dp.
     */
    private fun changeVoiceButtonWidth(imageView: ImageView, duration: String) {
        val layoutParams = imageView.layoutParams

        // An empty string, returned when the duration cannot be read, leaves the current width
        // unchanged.
        if (duration.isEmpty()) {
            return
        }
        val double = duration.toDouble()
        // The ranges share their end points and the first branch that matches wins, so exactly
        // 20.0 takes the 1–20 rule and gives 195 dp.
        if (double >= 0 && double <= 1) {
            layoutParams.width = DisplayUtil.dp2px(100f)
        } else if (double >= 1 && double <= 20) {
            layoutParams.width = DisplayUtil.dp2px(100f + (duration.toFloat() - 1) * 5f)
        } else if (double >= 20 && double <= 40) {
            layoutParams.width = DisplayUtil.dp2px(195f + (duration.toFloat() - 21f) * 2f)
        } else if (double >= 40 && double <= 60) {
            layoutParams.width = DisplayUtil.dp2px(235f + (duration.toFloat() - 41f) * 1f)
        } else {
            layoutParams.width = DisplayUtil.dp2px(255f)
        }
        imageView.layoutParams = layoutParams
    }

    /**
     * Returns the duration in seconds with one decimal place, or "" on any failure; for example
     * 3456 ms becomes "3.5".
     */
    private fun getLocalVideoDuration(videoPath: String): String {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(videoPath)  //获取本地视频路径
            String.format(Locale.US, "%.1f", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toDouble() / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            // The retriever is released in finally, so it is freed on both the success and the
            // failure path.
            mmr.release()
        }
    }

    override fun layout(): Int {
        return R.layout.item_provider_voice_message
    }

    /**
     * Companion state is shared by every instance of this provider, which lets one row's tap
     * detach a listener that another row attached.
     */
    private companion object {
        var lastPlayer: Player? = null
        var lastListener: Player.EventListener? = null
    }
}
