/*
 * A Handler that passes each message to a callback it holds only weakly, so the handler does not
 * keep the callback's owner alive. Messages that arrive after the callback is collected are
 * dropped, and exceptions from the callback are printed instead of thrown.
 */
package chat.rocket.android.chatrooms.widet;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TYHandler extends Handler{
    private WeakReference<ITYHandlerCallBack> weakReference;

    public interface ITYHandlerCallBack{
        void handleMessage(Message message)throws Exception;
    }

    public TYHandler(ITYHandlerCallBack iTYHandlerCallBack){

        weakReference = new WeakReference<ITYHandlerCallBack>(iTYHandlerCallBack);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            if (weakReference.get() != null)
                weakReference.get().handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
