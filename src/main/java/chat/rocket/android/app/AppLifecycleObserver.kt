package chat.rocket.android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import javax.inject.Inject
import javax.inject.Named

/**
 * Observes the whole app (ProcessLifecycleOwner): connects to the current server when the app
 * comes to the foreground and disconnects when it goes to the background. Nothing happens before
 * log in, when there is no current server. [factory] is part of the injected constructor; the
 * connection manager holds the client.
 */
class AppLifecycleObserver @Inject constructor(
    @Named("currentServer") private val serverUrl: String?,
    @Suppress("UNUSED_PARAMETER") factory: RocketChatClientFactory,
    private val connectionManagerFactory: ConnectionManagerFactory
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val server = serverUrl ?: return
        when (event) {
            Lifecycle.Event.ON_START -> connectionManagerFactory.create(server).connect()
            Lifecycle.Event.ON_STOP -> connectionManagerFactory.create(server).disconnect()
            else -> Unit
        }
    }
}
