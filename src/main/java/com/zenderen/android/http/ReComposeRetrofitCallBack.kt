/*
 * Adapts a Retrofit callback to a RetrofitSubscriber, turning both transport failures and
 * exceptions thrown while delivering the body into RetrofitException code 1000.
 */
package com.zenderen.android.http

import chat.rocket.android.directory.http.Result
import chat.rocket.android.directory.http.RetrofitException
import chat.rocket.android.directory.http.RetrofitSubscriber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * <pre>
 *      desc   : 包装回调
 * </pre>
 */
class ReComposeRetrofitCallBack<T>(private val subscriber: RetrofitSubscriber<T>) :
    Callback<Result<T>> {
    override fun onFailure(call: Call<Result<T>>, t: Throwable) {
        subscriber.onFailure(RetrofitException(1000, "未知错误", t))
    }

    override fun onResponse(call: Call<Result<T>>, response: Response<Result<T>>) {
        try {
            // The body is passed to onNext as is, so it can be null, for example on a non-2xx
            // status.
            subscriber.onNext(response.body())
        } catch (e: Exception) {
            subscriber.onFailure(RetrofitException(1000, "未知错误", e))
        } finally {
            try {
                // Runs after onNext or onFailure for every received response, but not after a
                // transport failure, and any exception it throws is swallowed.
                subscriber.onComplete()
            } catch (e: Exception) {
            }
        }
    }
}
