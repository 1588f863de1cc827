// Stand-in for OkGo (com.lzy.okgo), which no registry serves: GET/POST requests over OkHttp 3 with callbacks on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.HttpRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: starts a request to a URL. T is the body type asked for; only String bodies exist here. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static OkHttpClient defaultClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> HttpRequest<T> get(String url) {
        return new HttpRequest<>("GET", url);
    }

    public static <T> HttpRequest<T> post(String url) {
        return new HttpRequest<>("POST", url);
    }

    /** The client used by requests that are not given one. */
    public static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    /** Cancels the default client's queued and running calls that carry this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : defaultClient().dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : defaultClient().dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }
}
