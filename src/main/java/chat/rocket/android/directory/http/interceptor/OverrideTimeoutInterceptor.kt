package chat.rocket.android.directory.http.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that overrides the timeouts set in [OkHttpClient.Builder]
 * if any of the headers "motor-oct", "motor-owt" or "motor-ort" is found.
 * Their values are used as timeout values,
 * which are equivalent to using the following methods:
 * - [OkHttpClient.Builder.connectTimeout]
 * - [OkHttpClient.Builder.writeTimeout]
 * - [OkHttpClient.Builder.readTimeout]
 */
class OverrideTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each with*Timeout call returns a new chain, so the variable is reassigned to stack the
        // overrides.
        var newChain = chain
        val request = chain.request()
        // Missing, non-numeric, zero or negative values are skipped and the client's timeout
        // stays; "5000" gives a five-second timeout.
        request.header("motor-oct")?.toIntOrNull()?.takeIf { it > 0 }?.also {
            newChain = newChain.withConnectTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header("motor-owt")?.toIntOrNull()?.takeIf { it > 0 }?.also {
            newChain = newChain.withWriteTimeout(it, TimeUnit.MILLISECONDS)
        }
        request.header("motor-ort")?.toIntOrNull()?.takeIf { it > 0 }?.also {
            newChain = newChain.withReadTimeout(it, TimeUnit.MILLISECONDS)
        }
        return newChain.proceed(request)
    }
}
