/*
 * Turns connectivity-change broadcasts into NetworkChangeEvent posts on the default EventBus,
 * logging every received action first.
 */
package chat.rocket.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import chat.rocket.android.util.Preference
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class NetworkChangeReceiver : BroadcastReceiver() {
    private var hasNetwork by Preference("has_network", true)

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("NetworkChangeReceiver ${intent.action}")
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // The event always carries true, whether the network came up or went down.
            EventBus.getDefault().post(NetworkChangeEvent(true))
        }
    }
}
