/*
 * Binds voice-message rows in a chat history list. Each row shows the sender's display name,
 * avatar and day marker text, with a fixed placeholder label in place of playable audio. Tapping
 * the avatar hands the sender's identity to a callback. Alongside the binding, helpers resolve an
 * audio file from a local path, a per-message cache file or a download, read its duration, print
 * it on a label and widen a voice button to match. A separate group of helpers swaps a view's
 * background between a frame animation and a static frame, and expects the init step to run before
 * play and stop.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.RxUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File

import kotlinx.android.synthetic.main.item_provider_history_word_message.view.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Item provider for the multi-type adapter: rows whose type matches VOICE_MESSAGE are routed here
 * and drawn with the shared history text-row layout.
 */
class VoiceMessageRecordProvider(
    private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
    private val avatarListener: (SendUserModel) -> Unit,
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

    override fun layout(): Int {
        return R.layout.item_provider_history_word_message
    }

    /**
     * The CloseSoftKeyBoard event is posted on the default EventBus only when both the holder and
     * the data are present, so whichever subscriber owns the keyboard can hide it.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper != null && data != null) {
            // The full name is preferred, and the login name is shown only when fname is null, so
            // an empty but non-null fname still wins.
            helper.itemView.text_sender_link.text = when (data.preview?.sender?.fname) {
                null -> {
                    data.preview?.sender?.name
                }
                else -> {
                    data.preview?.sender?.fname
                }
            }
            helper.itemView.image_avatar.setImageURI(data.avatar)
            helper.itemView.text_message_time.text = data.currentDayMarkerText

            //语音消息
            bindAudio(helper.itemView,data)
        }
    }

    private fun bindAudio(view:View, messageUiModel: AttachmentUiModel) {
        //语音消息
        view.text_content.text = "[语音消息]"

        // The listener is set again on every bind, so a recycled row always reports the message it
        // currently shows. It reads message.sender rather than preview.sender, and does nothing
        // unless both the sender and its id are non-null.
        view.image_avatar.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val sender = messageUiModel.message.sender
                    sender?.let { simpleUser ->
                        simpleUser.id?.let { id ->
                            val sendUserModel = SendUserModel()
                            sendUserModel.userId = id
                            sendUserModel.name = messageUiModel.message.sender?.name
                            sendUserModel.username = messageUiModel.message.sender?.username

                            avatarListener.invoke(sendUserModel)
                        }
                    }
                }
            })
        }


    }



    /**
     * The background is started only if it is an AnimationDrawable, so initReceiveAnim or
     * initSentAnim must have set one first; otherwise nothing happens.
     */
    private fun play(animationView: View) {
        if (animationView.background is AnimationDrawable) {
            val mAnimationDrawable = animationView.background as AnimationDrawable
            mAnimationDrawable!!.start()
        }
    }

    /**
     * Stops the frame animation and replaces it with a static received-side frame; a second call
     * is then a no-op because the background is no longer an AnimationDrawable.
     */
    private fun stopReceiveAnim(animationView: ImageView) {
        if (animationView.background is AnimationDrawable) {
            val mAnimationDrawable = animationView.background as AnimationDrawable
            mAnimationDrawable!!.stop()
            animationView.clearAnimation()
            animationView.setBackgroundResource(R.mipmap.ic_voice_receive_play3)
        }
    }

    /**
     * Works the same way as stopReceiveAnim, but restores the sent-side static frame.
     */
    private fun stopSentAnim(animationView: ImageView) {
        if (animationView.background is AnimationDrawable) {
            val mAnimationDrawable = animationView.background as AnimationDrawable
            mAnimationDrawable!!.stop()
            animationView.clearAnimation()
            animationView.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
        }
    }

    private fun initReceiveAnim(animationView: View) {
        animationView.setBackgroundResource(R.drawable.rc_an_voice_receive)
    }

    private fun initSentAnim(animationView: View) {
        animationView.setBackgroundResource(R.drawable.rc_an_voice_sent)
    }



    fun downVoiceOrAudioFile(
        url: String,
        messageId: String,
        textView: TextView,
        imageView: ImageView,
        context: Context,
        isAudio: Boolean
    ) {
        // Tagging the label with the message id lets the asynchronous download callback skip views
        // that were recycled for another message in the meantime.
        textView.tag = messageId
        val isTrue = url?.startsWith("http")
        // A non-http url that names an existing file is treated as a local recording: its duration
        // is shown whatever isAudio says, and no caching or download happens.
        if (true != isTrue && FileUtil.isFileExists(File(url))) {
            try {
                val videoDuration = getLocalVideoDuration(url)

                Timber.e("voice地址比对 isTrue: ${getLocalVideoDuration(url)}")
                textView.text = videoDuration + "''"
                changeVoiceButtonWidth(imageView, videoDuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return
        }
        // The cache file is named after the message id, which is the same name the download below
        // writes, so a finished download is picked up here on the next bind.
        var path = FileUtil.getCachePath(context) + "/" + messageId + ".mp4"

        var file2 = File(path)

        Timber.e("视频是否已经加载: ${FileUtil.isFileExists(file2)}")
        if (FileUtil.isFileExists(file2)) {

            // A cached file updates the label only for audio, and the method returns either way
            // without downloading again.
            if (isAudio) {
                try {
                    val videoDuration = getLocalVideoDuration(file2.path)

                    Timber.e("voice地址比对 isTrue: ${getLocalVideoDuration(file2.path)}")
                    textView.text = videoDuration + "''"
                    changeVoiceButtonWidth(imageView, videoDuration)
                } catch (e: Exception) {
                }
            }

            return
        }

        val fileName = messageId + ".mp4"

        //下载mp4文件
        val downloadUtil = DownloadUtil.get()


        // Emits one FileVo when the download succeeds and then completes. The progress and failure
        // callbacks emit nothing, so the subscriber below runs only on success.
        Observable.create(ObservableOnSubscribe<FileVo> {

            //本地下载
            var mFileVo = FileVo()
            val path = FileUtil.getCachePath(context)
            downloadUtil.download(
                url,
                path,
                fileName,
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {

                        mFileVo.file = file
                        it.onNext(mFileVo)
                        it.onComplete()

                    }

                    override fun onDownloading(progress: Int) {
                    }

                    override fun onDownloadFailed(e: Exception) {

                    }
                }
            )
        })
            .compose(RxUtils.schedulersTransformer())
            .subscribe {
                // Drops the result if the label now belongs to a different message.
                if (textView.tag != messageId) return@subscribe
                try {
                    var mFileVo: FileVo = it as FileVo
                    var file = File(mFileVo.file.toString())

                    if (isAudio) {
                        Timber.e("voice地址比对: ${path == file.path}  $path.........${file.path}")
                        val videoDuration = getLocalVideoDuration(file.path)
                        textView.text = videoDuration + "''"
                        changeVoiceButtonWidth(imageView, videoDuration)

                    }

                } catch (e: Exception) {

                }

            }

    }


    /**
     * Maps a duration in seconds to a button width in dp, taking the first range that matches. Up
     * to 1 s gives 100; up to 20 s grows 5 dp per second (10 gives 145); up to 40 s grows 2 dp per
     * second from 195 (30 gives 213); up to 60 s grows 1 dp per second from 235 (50 gives 244);
     * anything longer is capped at 255.
     */
    private fun changeVoiceButtonWidth(voiceView: ImageView, timeString: String) {
        val layoutParams = voiceView.layoutParams
        // An empty string, which getLocalVideoDuration returns on failure, leaves the width
        // unchanged.
        if (timeString.isEmpty())
            return
        val time = timeString.toDouble()
        if (time >= 0 && time <= 1)
            layoutParams.width = chat.rocket.android.util.DisplayUtil.dp2px(100f)
        else if (time >= 1 && time <= 20) {
            layoutParams.width =
                chat.rocket.android.util.DisplayUtil.dp2px((100 + 5 * (timeString.toFloat() - 1)).toFloat())
        } else if (time >= 20 && time <= 40) {
            layoutParams.width =
                chat.rocket.android.util.DisplayUtil.dp2px((195 + 2 * (timeString.toFloat() - 21)).toFloat())
        } else if (time >= 40 && time <= 60) {
            layoutParams.width =
                chat.rocket.android.util.DisplayUtil.dp2px((235 + 1f * (timeString.toFloat() - 41)).toFloat())
        } else
            layoutParams.width = chat.rocket.android.util.DisplayUtil.dp2px(255f)
        voiceView.layoutParams = layoutParams
    }

    /**
     * Reads the container's duration in milliseconds and formats it as seconds with one decimal,
     * so 12340 becomes "12.3". Any failure, including a missing duration, returns an empty string,
     * and the retriever is released in every case.
     */
    private fun getLocalVideoDuration(videoPath: String): String {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(videoPath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            java.lang.String.format(java.util.Locale.US, "%.1f", duration.toDouble() / 1000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        } finally {
            mmr.release()
        }
    }
}
