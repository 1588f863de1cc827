/*
 * Forwards lifecycle events to a BasePresenter observer. Only ON_DESTROY is acted on, by calling
 * onDestroy with the owner; calls with onAny set, and every other event, do nothing.
 */
package chat.rocket.android.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter mReceiver;

    BasePresenter_LifecycleAdapter(BasePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {

        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present it decides whether this call goes ahead; without one, the
            // method always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
               mReceiver.onDestroy(owner);
            }
            return;
        }
    }
}
