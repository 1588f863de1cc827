/*
 * Holds either a Retrofit Response or a Throwable, never both. The private constructor forces
 * creation through the factories, which reject null.
 */
package com.zenderen.android.http.rx

import retrofit2.Response

class Result<T> private constructor(
        private val response: Response<T>? = null, private val error: Throwable? = null) {

    fun response(): Response<T>? {
        return response
    }

    fun error(): Throwable? {
        return error
    }

    fun isError(): Boolean {
        // A result built from a response reports false here even when its HTTP status is an error.
        return error != null
    }

    companion object {
        fun <T> response(response: Response<T>?): Result<T> {
            response ?: throw NullPointerException("response == null")
            return Result(response = response)
        }

        fun <T> error(error: Throwable?): Result<T> {
            error ?: throw NullPointerException("error == null")
            return Result(error = error)
        }
    }
}
