/*
 * Forwards lifecycle events to a BaseModel observer. Only ON_DESTROY is acted on, by calling
 * onDestroy$app_fossRelease with the owner; calls with onAny set, and every other event, do
 * nothing.
 */
package chat.rocket.android.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseModel_LifecycleAdapter implements GeneratedAdapter {

    final BaseModel mReceiver;

    BaseModel_LifecycleAdapter(BaseModel receiver) {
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
            if (!hasLogger || logger.approveCall("onDestroy$app_fossRelease", 2)) {
               mReceiver.onDestroy$app_fossRelease(owner);
            }
            return;
        }
    }
}
