package chat.rocket.android.base;

/**
 * The plain reply of the server's write calls: {"success":true} or {"success":false,"error":".."}.
 */
public class BaseBean {

    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
