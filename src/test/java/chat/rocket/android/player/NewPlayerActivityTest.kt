/*
 * Checks which source NewPlayerActivity hands to its media player and where playback resumes,
 * using Robolectric's ShadowMediaPlayer. A create listener records every player's shadow.
 * playedSource launches the player through one of its starters from a plain activity and returns
 * the newest player's source. media registers a source with a one-minute duration so the shadow
 * can play it. The resume test lets five seconds pass, stops and restarts the activity, and
 * expects a new player at the stopped position.
 */
package chat.rocket.android.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The media player: which source it plays, and where it resumes after being stopped. */
@RunWith(RobolectricTestRunner::class)
class NewPlayerActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun recordPlayers() {
        // Records every media player created, in order, so the newest is last.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @After
    fun reset() = ShadowMediaPlayer.resetStaticState()

    /** Starts the player the way its callers do, and returns the source its media player was given. */
    private fun playedSource(start: (Activity) -> Unit): DataSource {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        // The starter's intent is taken from the caller and used to build the player.
        val intent = shadowOf(caller).nextStartedActivity
        Robolectric.buildActivity(NewPlayerActivity::class.java, intent).setup()
        return players.last().dataSource
    }

    /** The source a media player is given for [uri], made playable for a minute. */
    private fun media(uri: String): DataSource = DataSource.toDataSource(app, Uri.parse(uri)).also {
        // 60 000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    @Test
    fun playsTheLocalUriTheCachedCopyOrTheUrl() {
        val url = "https://chat.example:33000/file-upload/f1/clip.mp4?rc_uid=u-alice&rc_token=t"
        // No cached copy exists for m1, so the URL is played.
        assertEquals(media(url), playedSource { NewPlayerActivity.play(it, url, "m1") })

        // A file named after the message id in the external cache is played in place of the URL.
        val cached = File(app.externalCacheDir, "m2.mp4").apply { writeBytes(ByteArray(8)) }
        assertEquals(media(cached.path), playedSource { NewPlayerActivity.play(it, url, "m2") })

        val local = "file:///sdcard/DCIM/clip.mp4"
        // playUri plays the local URI it is given.
        assertEquals(media(local), playedSource { NewPlayerActivity.playUri(it, local, "m1") })
    }

    @Test
    fun resumesWherePlaybackStopped() {
        val url = "https://chat.example:33000/file-upload/f2/song.mp3"
        media(url)
        val intent = Intent(app, NewPlayerActivity::class.java).putExtra("URL_KEY", url).putExtra("MSG_ID", "m3")
        val controller = Robolectric.buildActivity(NewPlayerActivity::class.java, intent).setup()
        // Five seconds of looper time let the shadow's position advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val first = players.last()
        assertEquals(ShadowMediaPlayer.State.STARTED, first.state)

        controller.pause().stop()
        val stoppedAt = first.currentPositionRaw
        assertTrue(stoppedAt >= 4_000)
        // Restarting creates a new player, which must start from the stopped position.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val second = players.last()
        assertTrue(second !== first)
        assertEquals(stoppedAt, second.currentPositionRaw)
    }
}
