/*
 * Plays one video full screen with ExoPlayer, from either a remote URL or a local URI passed in by
 * `play` or `playUri`, along with a message id. The player is created in `initializePlayer` and
 * torn down in `releasePlayer`, which saves the position, window and play-when-ready state so the
 * next setup can restore them. On API levels above 23 this pair runs in onStart and onStop, and on
 * 23 and below it runs in onResume and onPause. `isPlayerInitialized` keeps the two paths from
 * building two players. For a URL, a file named after the message id in the cache directory is
 * played instead when it exists.
 */
package chat.rocket.android.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.R
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.android.synthetic.main.activity_player.*
import java.io.File

class NewPlayerActivity : AppCompatActivity() {

    /**
     * Only assigned inside `initializePlayer`, so any use must be guarded by `isPlayerInitialized`
     * or by the try block in `onDestroy`.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * These three values outlive each player instance: `releasePlayer` writes them and
     * `initializePlayer` applies them to the next player.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var isPlayerInitialized = false
    private var videoUrl = ""
    /**
     * When this is non-empty it always wins over `videoUrl`, and no cached file is checked.
     */
    private var videoUri = ""
    private var msgId = ""

    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val URI = "URI"
        private const val MSG_ID = "MSG_ID"

        fun play(context: Context, url: String, msgId: String) {
            val intent = Intent(context, NewPlayerActivity::class.java)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(MSG_ID, msgId)
            context.startActivity(intent)
        }

        fun playUri(context: Context, videoUri: String, msgId: String) {
            val intent = Intent(context, NewPlayerActivity::class.java)
            intent.putExtra(MSG_ID, msgId)
            intent.putExtra(URI, videoUri)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // A missing extra becomes an empty string, and those empty strings are what
        // `initializePlayer` tests when it picks a source.
        videoUrl = intent.getStringExtra(URL_KEY) ?: ""
        msgId = intent.getStringExtra(MSG_ID) ?: ""
        videoUri = intent.getStringExtra(URI) ?: ""
        iv_finish.setOnClickListener {
            finish();
        }
    }


    override fun onStart() {
        super.onStart()
        // On API 24 and up the player is built at onStart, so it is already playing when the
        // activity becomes visible in split-screen.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag stops a second build on newer APIs, e.g. on API 28 onStart builds the player
        // and onResume skips it, while on API 23 onStart does nothing and onResume builds it.
        if ((Util.SDK_INT <= 23 || !isPlayerInitialized)) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // This mirrors onResume: on API 23 and below the player is released as soon as the
        // activity is paused.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the player was never built, reading the lateinit property throws, and the catch
        // absorbs that.
        try {
            player.stop()
            playWhenReady = false //设置不自动播放
            player.release()
        } catch (e: Exception) {
        }

    }


    @SuppressLint("InlinedApi")
    private fun initializePlayer() {
        // The spinner is started on every call and is hidden only by the READY state in the
        // listener below.
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_loading)
        val interpolator = LinearInterpolator() //线性周期
        animation.interpolator = interpolator
        iv_loading_video.visibility = View.VISIBLE
        iv_loading_video.startAnimation(animation)
        if (!isPlayerInitialized) {//如果没有初始化播放器
            player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this)).build()
            val playerView = findViewById<StyledPlayerView>(R.id.player_view)
            playerView.player = player
            player.playWhenReady = playWhenReady
            // For the first player this seeks to window 0 at position 0, and later it seeks to
            // where the previous player was released.
            player.seekTo(currentWindow, playbackPosition)
            isPlayerInitialized = true
        }
        // A cached copy of a remote video is preferred over streaming it again
        val uri = if (videoUri.isEmpty() && videoUrl.isNotEmpty()) {
            // This local name shadows the `videoUri` field; it starts as the remote URL and is
            // swapped for the cached file's path when that file exists.
            var videoUri = Uri.parse(videoUrl)
            if (getVideoFile(videoUrl, msgId).exists()) videoUri =
                Uri.parse(getVideoFile(videoUrl, msgId).path)
            Log.d("getVideoFile: ", videoUri.toString())
            videoUri
        } else {
            Uri.parse(videoUri)
        }

        val mediaSource = buildMediaSource(uri)
        // resetPosition false: playback starts from the position restored by seekTo above.
        player.prepare(mediaSource, false, false)

        player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                // Every playback error raises the same short toast and leaves the spinner running.
                Toast.makeText(this@NewPlayerActivity, "文件加载失败!", Toast.LENGTH_SHORT).show()
            }

            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                Log.e("当前视频状态", "$playbackState")
                // 3 is ExoPlayer's `Player.STATE_READY`, so the spinner stops only once the media
                // is ready to play.
                if (playbackState == 3) {
                    iv_loading_video.visibility = View.GONE
                    iv_loading_video.clearAnimation()
                }

            }
        })
    }

    private fun getVideoFile(url: String, msgId: String): File {
        // The name depends only on the message id, e.g. id `abc` resolves to `<cache
        // dir>/abc.mp4`.
        return File(getCachePath(this) + "/" + "$msgId.mp4").also {
            Log.e("isVideoFileExits", it.path)
        }
    }

    /**
     * Uses the app's external cache directory when external storage is mounted or not removable,
     * and the internal cache directory otherwise.
     */
    fun getCachePath(context: Context): String? { //计算缓存地址
        val cachePath: String
        cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                //外部存储可用
                context.externalCacheDir!!.path
            } else {
                //外部存储不可用
                context.cacheDir.path
            }
        return cachePath
    }


    private fun releasePlayer() {
        if (isPlayerInitialized) {
            // State is read before `release()`, because the player cannot be queried after
            // release.
            playbackPosition = player.currentPosition
            currentWindow = player.currentWindowIndex
            playWhenReady = player.playWhenReady
            player.release()
            isPlayerInitialized = false
        }
    }

    private fun buildMediaSource(uri: Uri?): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(this, "NewPlayerActivity")
        // `ExtractorMediaSource` treats the URI as a single progressive file, whether it points to
        // the network or to local storage.
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri!!)
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        val playerView = findViewById<StyledPlayerView>(R.id.player_view)
        // Hides both the status bar and the navigation bar on the player view.
        playerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    fun getCopyFileNameByUrl(url: String): String {
        // For `a/b/clip.mp4?rc_uid=9` the extension runs from the last dot up to `?rc_uid`, giving
        // `.mp4`, and the name after the last slash is `clip`, so the result is `clip.mp4`.
        // Without `?rc_uid`, the extension runs to the end of the string.
        val fileDotType = url.substring(
            url.lastIndexOf("."),
            if (url.indexOf("?rc_uid") > 0) url.indexOf("?rc_uid") else url.length
        )
        val nameWithoutType = url.substring(0, url.lastIndexOf("."))
        val fileName = nameWithoutType.substring(nameWithoutType.lastIndexOf("/") + 1, nameWithoutType.length)
        return fileName + fileDotType
    }

}
