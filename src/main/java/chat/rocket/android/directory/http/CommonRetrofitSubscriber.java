/*
 * Logs success, swaps in a generic message for a few failure codes, then hands off to
 * RetrofitSubscriber. Token invalidation is ignored.
 */
package chat.rocket.android.directory.http;

/**
 * description: 统一处理网络请求的失败码
 */
public class CommonRetrofitSubscriber<T> extends RetrofitSubscriber<T> {

    @Override
    public void onSuccess(T t) {
        L.d("onSuccess");
    }

    @Override
    protected void onFailureCode(int resultCode, Result<T> data) {
        //定制code
        if (resultCode == -1
                || resultCode == 1014
                || resultCode == 1001
                || resultCode == 1002) {
            // Changing msg on data means super.onFailureCode receives the generic retry text in
            // place of the server's message.
            data.msg = "数据加载异常，请重试";
        }
        super.onFailureCode(resultCode, data);
    }

    @Override
    public void onTokenInvalid() {
    }
}
