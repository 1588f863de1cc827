/*
 * Handles a tap on a voice-message row by toggling or switching playback on the holder's shared
 * player. If the tapped clip is the one playing, it stops the player and the animations. Otherwise
 * it resets the row that was animating before and records this row and its id. It then starts the
 * sent or received animation, prepares an ExtractorMediaSource for url and sets the player
 * playing. Slot 0 of holder.videoIdList holds the id of the clip started last, with 0 meaning
 * none, and holder.viewList holds the row that is animating. The listener attached here clears
 * both when playback ends, and resets the slot and stops this row's animation on an error.
 */
package chat.rocket.android.chatroom.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

/**
 * Used as a click function: rootView is the tapped row, url is the audio source and data supplies
 * the id and kzType that pick the animation side.
 */
class AttachmentViewHolderBindAudioLambda(var rootView: View, var url: String, var holder: AttachmentViewHolder, var data: AttachmentUiModel) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        //isPlaying  正在播放
        if (holder.exoPlayer.isPlaying()) {
            // The `!!` throws if videoIdList is null, and index 0 throws if the list is empty, so
            // the holder must fill slot 0 before any tap.
            var videoID = holder.videoIdList!![0]
            // Tapping the clip that is already playing only stops it. A different id falls through
            // and replaces the current clip with this one.
            if (videoID != null && videoID == data.id) {
                holder.exoPlayer.stop()
                var ivSend = rootView.findViewById<ImageView>(R.id.fab_play_right)
                holder.stopSentAnim(ivSend)
                var ivReceive = rootView.findViewById<ImageView>(R.id.fab_play)
                holder.stopReceiveAnim(ivReceive)
                return
            }
        }
        Timber.e("语音比对 获取上个语音id:  " + holder.videoIdList!![0])

        //点击第二个语音播放得时候  需要将前面得动态效果去除
        if (holder.viewList.size > 0) {
            val ivSend = holder.viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play_right)
            val ivReceive = holder.viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play)
            ivSend.clearAnimation()
            ivReceive.clearAnimation()
            holder.viewList.clear()
            ivSend.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
            ivReceive.setBackgroundResource(R.mipmap.ic_voice_receive_play3)
            // Slot 0 is zeroed here and set to the new id a few lines later.
            holder.videoIdList?.set(0, 0)
        }
        // The row is recorded so that the next tap or the end-of-playback listener can find it and
        // reset its icons.
        holder.viewList.add(holder.itemView)
        Timber.e("语音比对:  " + holder.videoIdList!![0] + "..." + data.id)
        holder.exoPlayer.startInner()
        holder.videoIdList?.set(0, data.id)
        Timber.e("语音比对 当前播放语音id:  " + holder.videoIdList!![0])
        // kzType "1" animates the sent-side icon fab_play_right; any other value, null included,
        // animates the received-side icon fab_play.
        if (data.kzType == "1") {
            var ivSend = rootView.findViewById<ImageView>(R.id.fab_play_right)
            holder.initSentAnim(ivSend)
            var ivSend2 = rootView.findViewById<ImageView>(R.id.fab_play_right)
            holder.play(ivSend2)
        } else {
            var ivReceive = rootView.findViewById<ImageView>(R.id.fab_play)
            holder.initReceiveAnim(ivReceive)
            var ivReceive2 = rootView.findViewById<ImageView>(R.id.fab_play)
            holder.play(ivReceive2)
        }
        // The data source factory takes its context and user agent from the row's iv_voice view.
        val dataSourceFactory = DefaultDataSourceFactory(
            rootView.findViewById<ImageView>(R.id.iv_voice).context,
            Util.getUserAgent(rootView.findViewById<ImageView>(R.id.iv_voice).context, "Application Agent")
        )
        val audioSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(url))

        // The source is prepared before the listener is attached and before playWhenReady is set.
        holder.exoPlayer.prepare(audioSource)
        //exoPlayer  播放
        if (holder.exoPlayer.exoPlayer != null) {
            // The listener from an earlier tap is removed before this one is added.
            lastListener?.let { lastPlayer?.removeListener(it) }
            val listener = object : Player.EventListener {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    Timber.e("exoplayer2 onPlayerStateChanged数据: $playbackState") //播放结束监听
                    // Only STATE_ENDED triggers a reset; every other state is only logged.
                    if (playbackState == Player.STATE_ENDED) {
                        holder.videoIdList?.set(0, 0)
                        holder.exoPlayer.stop()
                        //播放结束后去除前面得动态效果
                        if (holder.viewList.size > 0) {
                            val ivSend = holder.viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play_right)
                            val ivReceive = holder.viewList[0].findViewById<ImageView>(chat.rocket.android.dev.R.id.fab_play)
                            ivSend.clearAnimation()
                            ivReceive.clearAnimation()
                            holder.viewList.clear()
                            ivSend.setBackgroundResource(R.mipmap.ic_voice_sent_play3)
                            ivReceive.setBackgroundResource(R.mipmap.ic_voice_receive_play3)
                            holder.videoIdList?.set(0, 0)
                        }
                    }
                }


                // On an error this resets slot 0 and stops the animation on this row only.
                // viewList keeps the row until the next tap clears it.
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    Timber.e("exoplayer2 onPlayerError数据: ${error}")//播放失败监听
                    holder.videoIdList?.set(0, 0)
                    if (data.kzType == "1") {
                        var ivSend = rootView.findViewById<ImageView>(R.id.fab_play_right)
                        holder.stopSentAnim(ivSend)
                    } else {
                        var ivReceive = rootView.findViewById<ImageView>(R.id.fab_play)
                        holder.stopReceiveAnim(ivReceive)
                    }
                }
            }
            holder.exoPlayer.exoPlayer.addListener(listener)
            // These are stored in the shared companion, so a tap on any row removes the listener
            // that the previous tap added.
            lastPlayer = holder.exoPlayer.exoPlayer
            lastListener = listener
             // Setting playWhenReady starts playback as soon as the prepared source is ready.
             holder.exoPlayer.exoPlayer.playWhenReady = true
        }
    }

    /**
     * This state belongs to the class, not to one instance, because each tap builds a new lambda.
     */
    private companion object {
        var lastPlayer: Player? = null
        var lastListener: Player.EventListener? = null
    }

}
