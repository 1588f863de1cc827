package chat.rocket.android.directory.http;

import chat.rocket.android.directory.util.CenterToast;

/**
 * Receives the reply of one call of the app's own HTTP API. A reply whose code is 0 ("0",
 * "0000") is a success and its value goes to {@link #onSuccess}; the code
 * {@link #CODE_TOKEN_INVALID} means the sign-in has expired ({@link #onTokenInvalid}); any other
 * code, or a missing reply (code -1), goes to {@link #onFailureCode}. Transport errors go to
 * {@link #onFailure}. {@link #onComplete} follows the reply.
 */
public abstract class RetrofitSubscriber<T> {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NO_REPLY = -1;
    public static final int CODE_TOKEN_INVALID = 401;
    public static final int CODE_UNKNOWN = 1000;

    public abstract void onSuccess(T t);

    public void onNext(Result<T> result) {
        int code = codeOf(result);
        if (code == CODE_SUCCESS) {
            onSuccess(result.value);
        } else if (code == CODE_TOKEN_INVALID) {
            onTokenInvalid();
        } else {
            if (result == null) {
                result = new Result<>();
            }
            onFailureCode(code, result);
        }
    }

    public void onComplete() {
    }

    /** A reply with an error code: by default its message is shown and it ends as a failure. */
    protected void onFailureCode(int resultCode, Result<T> data) {
        onFailure(new RetrofitException(resultCode, data.msg));
    }

    /** The sign-in has expired; nothing by default. */
    public void onTokenInvalid() {
    }

    /** The call failed: by default its message is shown. */
    public void onFailure(RetrofitException e) {
        if (e.getMessage() != null) {
            CenterToast.showToast(e.getMessage());
        }
    }

    private static int codeOf(Result<?> result) {
        if (result == null || result.code == null) {
            return CODE_NO_REPLY;
        }
        try {
            return Integer.parseInt(result.code.trim());
        } catch (NumberFormatException e) {
            return CODE_NO_REPLY;
        }
    }
}
