/*
 * Success flag and error text of the call, exposed only through getters.
 */
package chat.rocket.android.chatrooms.bean;

/**
 * The reply of `groups.setPublic`.
 */
public class SetGroupPublicBean {

    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
