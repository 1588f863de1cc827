/*
 * Wraps either a retrofit Response or a Throwable. The constructor is private, so the companion
 * factories are the only way to build one, and each rejects null, so exactly one of the two fields
 * is set.
 */
package chat.rocket.android.directory.http.rx

import retrofit2.Response

class Result<T> private constructor(response: Response<T>? = null, error: Throwable? = null) {
    private val response: Response<T>?
    private val error: Throwable?
    val isError: Boolean
        get() = error != null

    fun response(): Response<T>? {
        return response
    }

    fun error(): Throwable? {
        return error
    }

    companion object {
        fun <T> response(response: Response<T>?): Result<T> {
            if (response == null) throw NullPointerException("response == null")
            return Result(response, null)
        }

        /**
         * isError is true only for instances built here.
         */
        fun <T> error(error: Throwable?): Result<T> {
            if (error == null) throw NullPointerException("error == null")
            return Result(null, error)
        }
    }

    init {
        this.response = response
        this.error = error
    }
}
