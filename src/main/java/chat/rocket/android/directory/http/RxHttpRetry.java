/*
 * Decides, for each failure of a retried request, whether and when to try again, in the shape of
 * an RxJava retryWhen handler. Each error from the attempts stream is sorted first: network-like
 * failures and any RuntimeException go on, and all other errors are re-emitted, which ends the
 * retrying. An accepted error raises the shared retryCount. It is then dropped as an error once
 * that count passes maxRetryCount or when the device has no network, and otherwise becomes a timer
 * whose length grows linearly with the count. retryCount only ever goes up, so one instance's
 * budget covers every error it sees, across all subscriptions that share it.
 */
package chat.rocket.android.directory.http;

import chat.rocket.android.directory.util.ApplicationContext;
import chat.rocket.android.directory.util.NetworkUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import org.reactivestreams.Publisher;

public class RxHttpRetry implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    private static final String TAG = RxHttpRetry.class.getSimpleName();
    /**
     * Error count after which further errors are rethrown; the range in the zip also uses it, so
     * zero leaves the range empty and an error then yields no signal at all.
     */
    private int maxRetryCount = 1; //当前最大重试次数
    /**
     * Delay step in seconds; the n-th accepted error waits n times this.
     */
    private int retryDelay = 3;    //延迟重试时间

    private int retryCount = 0;    //已经重试次数

    public RxHttpRetry(int maxRetryCount, int retryDelay) {
        this.maxRetryCount = maxRetryCount;
        this.retryDelay = retryDelay;
    }

    public RxHttpRetry() {
        this(1, 3);
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(final Throwable throwable) throws Exception {
                L.d(TAG, "start retry");
                // A null message becomes the text "null" through String.valueOf, so it never
                // matches the timeout or hostname checks; the RuntimeException test makes any
                // unchecked exception retryable as well.
                if (throwable instanceof UnknownHostException
                        || throwable instanceof InterruptedIOException//连接超时
                        || throwable instanceof ConnectException || throwable instanceof SSLException
                        || (String.valueOf(throwable.getMessage()).toLowerCase().contains("timeout".toLowerCase())
                        || String.valueOf(throwable.getMessage()).toLowerCase().contains("hostname".toLowerCase()))
                        || throwable instanceof RuntimeException) { //认定为请求连接出错，需要重连

                } else {//其他错误直接抛出
                    return Flowable.error(throwable);
                }

                // Flowable.just emits once, so the zip yields one pair per error and the increment
                // below runs once per error.
                return Flowable.just(throwable)
                        .zipWith(Flowable.range(1, maxRetryCount), new BiFunction<Throwable, Integer, Integer>() {
                            @Override
                            public Integer apply(Throwable throwable, Integer integer) throws Exception {
                                retryCount++;
                                return integer;
                            }
                        })
                        .concatMap(new Function<Integer, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(Integer integer) throws Exception {
                                // With maxRetryCount 3 and retryDelay 3, the first error waits 3
                                // s, the second waits 6 s, the third waits 9 s, and the fourth is rethrown.
                                if (retryCount > maxRetryCount) {//当重试次数超过最大值，需要抛出异常
                                    return Flowable.error(throwable);
                                }
                                if (!NetworkUtil.netIsAvailable(ApplicationContext.getApplicationContext())) {//网络未连接，则不进行重试
                                    return Flowable.error(throwable);
                                }

                                //RxJava 2.0 的延迟重试
                                return Flowable.timer((long) retryCount * retryDelay, TimeUnit.SECONDS, Schedulers.computation());

                            }
                        });
            }
        });
    }
}
