/*
 * A Thread that runs the callback it was built with: the plain CallBack from the first
 * constructor, or the CallBackValue and its list from the second. If doBack throws, the matching
 * doError runs, and anything doError throws is only printed.
 */
package chat.rocket.android.chatrooms.widet;

import chat.rocket.android.chatrooms.callback.CallBack;
import chat.rocket.android.chatrooms.callback.CallBackValue;

import java.util.List;

public class TYThread extends Thread{

    private CallBack callBack;
    private CallBackValue callBackValue;
    private List<Object> values;

    public TYThread(CallBack callBack){

        this.callBack = callBack;
    }

    public TYThread(List<Object> values, CallBackValue callBackValue){

        this.values = values;
        this.callBackValue = callBackValue;
    }

    @Override
    public void run() {
        super.run();

        // Each constructor sets only one of the two callbacks, so in practice only one of these
        // blocks runs.
        if (callBack!=null){
            try {
                callBack.doBack();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    callBack.doError();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        if (callBackValue!=null){
            try {
                // The same list reference given to the constructor goes to both doBack and, on
                // failure, doError.
                callBackValue.doBack(values);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    callBackValue.doError(values);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }
}
