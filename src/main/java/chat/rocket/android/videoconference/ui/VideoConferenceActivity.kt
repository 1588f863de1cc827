/*
 * Opens the video call screen for one room. It shows the room's id and closes when the hang-up
 * label is tapped. The id and type travel in the start intent under keys private to this file. The
 * presenter calls back into the activity: setupVideoConference leads to startJitsiVideoConference,
 * and hangUp leads to finishJitsiVideoConference.
 */
package chat.rocket.android.videoconference.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.R
import chat.rocket.android.videoconference.presenter.JitsiVideoConferenceView
import chat.rocket.android.videoconference.presenter.VideoConferencePresenter
import dagger.android.AndroidInjection
import javax.inject.Inject

private const val INTENT_CHAT_ROOM_ID = "chat_room_id"
private const val INTENT_CHAT_ROOM_TYPE = "chat_room_type"

/**
 * The extra keys are private to this file, so this builder is the only way for callers to fill
 * them in.
 */
fun Context.videoConferenceIntent(chatRoomId: String, chatRoomType: String): Intent =
    Intent(this, VideoConferenceActivity::class.java)
        .putExtra(INTENT_CHAT_ROOM_ID, chatRoomId)
        .putExtra(INTENT_CHAT_ROOM_TYPE, chatRoomType)

/** A room's video call: a stand-in screen (the call service is not part of this app) with a hang-up button. */
class VideoConferenceActivity : AppCompatActivity(), JitsiVideoConferenceView {
    @Inject
    lateinit var presenter: VideoConferencePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before any use of presenter, because reading a lateinit property
        // that was never set throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_conference)
        findViewById<TextView>(R.id.text_video_conference_hang_up).setOnClickListener { presenter.hangUp() }
        // Missing extras become empty strings, so the room label is then blank rather than
        // onCreate failing.
        presenter.setupVideoConference(
            intent.getStringExtra(INTENT_CHAT_ROOM_ID).orEmpty(),
            intent.getStringExtra(INTENT_CHAT_ROOM_TYPE).orEmpty()
        )
    }

    override fun startJitsiVideoConference(chatRoomId: String, chatRoomType: String) {
        findViewById<TextView>(R.id.text_video_conference_room).text = chatRoomId
    }

    override fun finishJitsiVideoConference() = finish()
}
