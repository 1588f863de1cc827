// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the callback of a request, run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * onStart, then onSuccess (2xx reply) or onError (other reply or failed call), then onFinish, all on
 * the main thread; convertResponse reads the reply's body on the background thread before that.
 */
public abstract class StringCallback {
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body().string();
    }

    public void onStart() {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
