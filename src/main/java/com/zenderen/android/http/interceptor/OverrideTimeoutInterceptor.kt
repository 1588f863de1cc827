/*
 * Lets a single request set its own connect, write and read timeouts through custom headers, each
 * read as milliseconds. A value that is missing, non-numeric or not positive keeps the client's
 * timeout for that phase. The headers themselves are left on the request that is sent.
 */
package com.zenderen.android.http.interceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 超时重置拦截器
 */
class OverrideTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Each with* call returns a new chain, so the adjusted copy must be reassigned and then
        // used for proceed.
        var chainCopy: Interceptor.Chain = chain

        // 连接超时
        val oct = request.header("motor-oct") // override-connect-timeout
        // For example, "motor-oct: 5000" gives a five-second connect timeout, while "0" or "abc"
        // is ignored.
        oct?.toIntOrNull()?.let { timeout ->
            if (timeout > 0) {
                chainCopy = chainCopy.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }

        // 写入超时
        val owt = request.header("motor-owt") // override-write-timeout
        owt?.toIntOrNull()?.let { timeout ->
            if (timeout > 0) {
                chainCopy = chainCopy.withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }

        // 读取超时
        val ort = request.header("motor-ort") // override-read-timeout
        ort?.toIntOrNull()?.let { timeout ->
            if (timeout > 0) {
                chainCopy = chainCopy.withReadTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }

        return chainCopy.proceed(request)
    }
}
