package chat.rocket.android.directory.http;

/** A failed call of the app's own HTTP API, with the code the server or the client gave it. */
public class RetrofitException extends RuntimeException {

    private final int code;

    public RetrofitException(int code, String message) {
        this(code, message, null);
    }

    public RetrofitException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
