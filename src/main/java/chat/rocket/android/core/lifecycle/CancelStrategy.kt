package chat.rocket.android.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Ties coroutines to a lifecycle: [jobs] is the parent of the coroutines started with
 * `launchUI(strategy)`, and it is cancelled when [owner] is destroyed.
 */
class CancelStrategy(owner: LifecycleOwner, val jobs: Job) : LifecycleEventObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    val isActive: Boolean
        get() = jobs.isActive

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            jobs.cancel()
            source.lifecycle.removeObserver(this)
        }
    }
}
