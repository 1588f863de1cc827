package chat.rocket.android.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.sendMessage
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/** The reply action of a message notification. */
const val ACTION_REPLY = "chat.rocket.android.ACTION_REPLY"
/** The text typed in a notification's reply field, in its RemoteInput results. */
const val REMOTE_INPUT_REPLY = "REMOTE_INPUT_REPLY"
/** The server url ([PushMessage.host]), room and notification id a notification's intents carry. */
const val EXTRA_HOST = "chat.rocket.android.push.HOST"
const val EXTRA_ROOM_ID = "chat.rocket.android.push.ROOM_ID"
const val EXTRA_NOTIFICATION_ID = "chat.rocket.android.push.NOTIFICATION_ID"

/**
 * A reply typed in a message notification: posts it in the notification's room through the
 * server's client, then takes the answered notification away.
 */
class DirectReplyReceiver : BroadcastReceiver() {
    @Inject
    lateinit var factory: ConnectionManagerFactory
    @Inject
    lateinit var groupedPushes: GroupedPush
    @Inject
    lateinit var pushManager: PushManager
    @Inject
    lateinit var manager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        if (intent.action != ACTION_REPLY) return
        val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(REMOTE_INPUT_REPLY)?.toString()
        val host = intent.getStringExtra(EXTRA_HOST)
        val roomId = intent.getStringExtra(EXTRA_ROOM_ID)
        if (reply.isNullOrBlank() || host == null || roomId == null) return
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        val pending: PendingResult? = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                factory.create(host).client.sendMessage(null, roomId, reply)
                manager.cancel(notificationId)
                groupedPushes.groupMap[host]?.removeAll { it.notificationId == notificationId }
            } catch (ex: RocketChatException) {
                Timber.e(ex, "Replying in %s failed", roomId)
            } finally {
                pending?.finish()
            }
        }
    }
}
