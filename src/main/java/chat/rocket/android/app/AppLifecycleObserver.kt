package chat.rocket.android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import javax.inject.Inject

/**
 * Observes the whole app (ProcessLifecycleOwner): connects to the current server when the app
 * comes to the foreground and disconnects when it goes to the background. The current server is
 * read at each change, so a log in after the start counts; nothing happens while there is none.
 * [factory] is part of the injected constructor; the connection manager holds the client.
 */
class AppLifecycleObserver @Inject constructor(
    private val serverInteractor: GetCurrentServerInteractor,
    @Suppress("UNUSED_PARAMETER") factory: RocketChatClientFactory,
    private val connectionManagerFactory: ConnectionManagerFactory
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val server = serverInteractor.get() ?: return
        when (event) {
            Lifecycle.Event.ON_START -> connectionManagerFactory.create(server).connect()
            Lifecycle.Event.ON_STOP -> connectionManagerFactory.create(server).disconnect()
            else -> Unit
        }
    }
}
