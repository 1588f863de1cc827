// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the outcome of a request.
package com.lzy.okgo.model;

/** An HTTP reply (code, message, body), or the exception of a call that got no reply (code -1). */
public class Response<T> {
    private final int code;
    private final String message;
    private final T body;
    private final Throwable exception;

    public Response(int code, String message, T body, Throwable exception) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /** The HTTP status message, or the exception's message when there was no reply. */
    public String message() {
        return exception != null ? exception.getMessage() : message;
    }
}
