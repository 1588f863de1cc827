package chat.rocket.android.push

import android.app.Application
import android.app.NotificationManager
import chat.rocket.android.server.domain.GetAccountInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * Push notifications. The push service is not part of this build, so no message ever arrives
 * from it; what [handle] is given is recorded in [groupedPushes] and logged, and [clearNotificationsByHost]
 * clears a server's notifications. The other parameters are those of the injected constructor.
 */
class PushManager(
    @Suppress("UNUSED_PARAMETER") context: Application,
    private val groupedPushes: GroupedPush,
    private val manager: NotificationManager,
    @Suppress("UNUSED_PARAMETER") moshi: Moshi,
    @Suppress("UNUSED_PARAMETER") getAccountInteractor: GetAccountInteractor,
    @Suppress("UNUSED_PARAMETER") getSettingsInteractor: GetSettingsInteractor
) {

    fun handle(message: PushMessage) {
        Timber.d("Push message from %s: %s", message.host, message.title)
        groupedPushes.add(message.host, message)
    }

    fun clearNotificationsByHost(host: String) {
        groupedPushes.groupMap[host]?.forEach { manager.cancel(it.notificationId) }
        groupedPushes.clear(host)
    }
}
