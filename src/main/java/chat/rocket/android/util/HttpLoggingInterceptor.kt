/*
 * Times each OkHttp call from just before it is passed down the chain until its response arrives.
 * It then logs the method, URL, status code and elapsed time. A failing call is logged, and its
 * exception is rethrown unchanged.
 */
package chat.rocket.android.util

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/** Logs each HTTP request with its response code and how long it took. */
class HttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (ex: Exception) {
            Timber.d(ex, "%s %s failed", request.method(), request.url())
            throw ex
        }
        // Nanoseconds are cut down to whole milliseconds, so 2,999,999 ns logs as 2 ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Timber.d("%s %s -> %d (%d ms)", request.method(), request.url(), response.code(), tookMs)
        return response
    }
}
