/*
 * Value-carrying callback: subclasses must implement doBack; doError ignores its list unless
 * overridden.
 */
package chat.rocket.android.chatrooms.callback;

import java.util.List;

public abstract class CallBackValue {

    public abstract void doBack(List<Object> value) throws Exception;

    public void doError(List<Object> value) throws Exception {
    }

}
