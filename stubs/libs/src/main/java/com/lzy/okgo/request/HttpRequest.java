// Stand-in for OkGo (com.lzy.okgo), which no registry serves: a request being built and then sent with OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A GET sends its params in the query string; a POST sends the body given to upRequestBody, or else
 * its params as a form. Params and headers with a null value are left out.
 */
public class HttpRequest<T> {
    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private int retryCount;
    private OkHttpClient client;
    private RequestBody body;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public HttpRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** How many times a call that got no reply is sent again. */
    public HttpRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Accepted and ignored: nothing is cached. */
    public HttpRequest<T> cacheKey(String cacheKey) {
        // Unlike OkGo, which uses the key to store and look up cached replies, this stub discards
        // it.
        return this;
    }

    /** Accepted and ignored: nothing is cached. */
    public HttpRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public HttpRequest<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public HttpRequest<T> headers(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public HttpRequest<T> params(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public HttpRequest<T> params(String name, int value) {
        return params(name, String.valueOf(value));
    }

    public HttpRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // onStart is called with no argument here, while OkGo's callback receives the request
        // being started.
        main.post(callback::onStart);
        OkHttpClient okHttpClient = client != null ? client : OkGo.defaultClient();
        send(okHttpClient.newCall(buildRequest()), retryCount, main, callback);
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (method.equals("GET")) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody requestBody = body;
        if (requestBody == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            requestBody = form.build();
        }
        return builder.url(url).post(requestBody).build();
    }

    private void send(Call call, final int retriesLeft, final Handler main, final StringCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                if (retriesLeft > 0) {
                    send(call.clone(), retriesLeft - 1, main, callback);
                } else {
                    finish(main, callback, new Response<>(-1, null, null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                try {
                    String text = callback.convertResponse(reply);
                    finish(main, callback, new Response<>(reply.code(), reply.message(), text, null));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    reply.close();
                }
            }
        });
    }

    private static void finish(Handler main, final StringCallback callback, final Response<String> response) {
        main.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
