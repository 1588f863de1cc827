package chat.rocket.android.chatroom.service

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Binder
import android.os.IBinder
import chat.rocket.android.chatrooms.ui.PlaySound
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays the app's short sounds (e.g. the coins of a grabbed red packet) while the main screen is
 * bound to it: each [PlaySound] event plays its raw resource, loaded on first use.
 */
class SoundPoolService : Service() {

    private lateinit var soundPool: SoundPool
    /** Raw resource id → SoundPool sound id. */
    private val loaded = HashMap<Int, Int>()
    /** Sounds asked for before they finished loading: SoundPool sound id → loop. */
    private val pending = HashMap<Int, Int>()

    override fun onCreate() {
        super.onCreate()
        soundPool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
            val loop = pending.remove(sampleId)
            if (status != 0) loaded.values.remove(sampleId)
            if (status == 0 && loop != null) pool.play(sampleId, 1f, 1f, 1, loop, 1f)
        }
        EventBus.getDefault().register(this)
    }

    override fun onBind(intent: Intent?): IBinder = Binder()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playSound(event: PlaySound) {
        val sampleId = loaded[event.soundId]
        if (sampleId != null && pending.containsKey(sampleId)) {
            pending[sampleId] = event.loop
        } else if (sampleId != null) {
            soundPool.play(sampleId, 1f, 1f, 1, event.loop, 1f)
        } else {
            val newId = soundPool.load(this, event.soundId, 1)
            loaded[event.soundId] = newId
            pending[newId] = event.loop
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        soundPool.release()
        super.onDestroy()
    }

    private companion object {
        const val MAX_STREAMS = 3
    }
}
