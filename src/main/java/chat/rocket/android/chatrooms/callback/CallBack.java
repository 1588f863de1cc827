/*
 * Callback whose doBack must be overridden; doError does nothing unless overridden.
 */
package chat.rocket.android.chatrooms.callback;

public abstract class CallBack {

    public abstract void doBack() throws Exception;

    public void doError() throws Exception {
    }

}
