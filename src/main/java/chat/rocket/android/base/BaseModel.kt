/*
 * A model that observes a lifecycle and detaches itself from its owner on ON_DESTROY. The
 * no-argument IModel onDestroy is an empty hook for subclasses.
 */
package chat.rocket.android.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class BaseModel : IModel, LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        // Stops the owner from holding this model after destruction.
        owner.getLifecycle().removeObserver(this)
    }

    override fun onDestroy() {}

}
