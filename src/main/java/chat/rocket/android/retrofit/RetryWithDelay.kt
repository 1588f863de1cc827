/*
 * Turns a stream of errors into a stream of retry signals, in the shape RxJava's retryWhen
 * expects. Each error is numbered and paired with its attempt count. Network, timeout and HTTP
 * errors are retried after a delay that grows with the attempt count. Any other error, or an error
 * arriving after maxRetryCount retries, is passed on and ends the retrying.
 */
package chat.rocket.android.retrofit

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

class RetryWithDelay : Function<Observable<out Throwable>, Observable<*>> {

    // 最大重试次数
    private var maxRetryCount = 3
    // 每次重试的延迟基数（毫秒）
    private var retryDelayMillis: Long = 3000

    constructor()

    /**
     * Keeps the default of 3 retries and only changes the delay.
     */
    constructor(retryDelayMillis: Long) : this(3, retryDelayMillis)

    constructor(maxRetryCount: Int, retryDelayMillis: Long) {
        this.maxRetryCount = maxRetryCount
        this.retryDelayMillis = retryDelayMillis
    }

    /**
     * Zipping with a range of maxRetryCount + 1 numbers numbers the errors from 1. Once the range
     * is used up, the zipped stream completes.
     */
    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        return observable
                .zipWith(
                        Observable.range(1, maxRetryCount + 1),
                        object : BiFunction<Throwable, Int, Wrapper> {
                            override fun apply(throwable: Throwable, i: Int): Wrapper {
                                return Wrapper(i, throwable)
                            }
                        })
                .flatMap(object : Function<Wrapper, Observable<*>> {
                    override fun apply(wrapper: Wrapper): Observable<*> {
                        if ((wrapper.throwable is ConnectException
                                        || wrapper.throwable is SocketTimeoutException
                                        || wrapper.throwable is TimeoutException || wrapper.throwable is HttpException)
                                && wrapper.index < maxRetryCount + 1) { //如果超出重试次数也抛出错误，否则默认是会进入onCompleted
                            // The delay grows linearly: with 3 retries at 3000 ms, the waits are
                            // 3000, 6000 and 9000 ms, and the fourth error, at index 4, falls
                            // through to error.
                            return Observable.timer(retryDelayMillis * (wrapper.index), TimeUnit.MILLISECONDS)
                        }
                        // Re-emitting the error, instead of completing, makes the upstream fail
                        // with that original throwable.
                        return Observable.error<Any>(wrapper.throwable)
                    }
                })
    }

    private class Wrapper(val index: Int, val throwable: Throwable)
}
