package chat.rocket.android.util

import android.database.sqlite.SQLiteException
import kotlinx.coroutines.delay
import timber.log.Timber
import java.io.IOException

/** How many times a network or database call is tried before its error is passed on. */
const val DEFAULT_RETRY_TIMES = 3
private const val INITIAL_DELAY_MILLIS = 100L
private const val MAX_DELAY_MILLIS = 1000L

/**
 * Runs [block] and returns its result. A network failure (an [IOException], or an exception
 * caused by one) is retried, up to [times] tries in all, waiting [initialDelay] ms before the
 * second try and twice as long before each further one, at most [maxDelay] ms. Any other
 * exception, and the failure of the last try, is thrown to the caller.
 */
suspend fun <T> retryIO(
    description: String = "<missing description>",
    times: Int = DEFAULT_RETRY_TIMES,
    initialDelay: Long = INITIAL_DELAY_MILLIS,
    maxDelay: Long = MAX_DELAY_MILLIS,
    block: suspend () -> T
): T = retry(description, times, initialDelay, maxDelay, ::isNetworkError, block)

/** [retryIO] for database calls: a [SQLiteException] is what is retried. */
suspend fun <T> retryDB(
    description: String = "<missing description>",
    times: Int = DEFAULT_RETRY_TIMES,
    initialDelay: Long = INITIAL_DELAY_MILLIS,
    maxDelay: Long = MAX_DELAY_MILLIS,
    block: suspend () -> T
): T = retry(description, times, initialDelay, maxDelay, { it is SQLiteException }, block)

private fun isNetworkError(error: Throwable): Boolean =
    generateSequence(error) { it.cause.takeIf { cause -> cause !== it } }.any { it is IOException }

private suspend fun <T> retry(
    description: String,
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    retryOn: (Throwable) -> Boolean,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (ex: Exception) {
            if (attempt >= times || !retryOn(ex)) throw ex
            Timber.d(ex, "%s failed (try %d of %d), retrying in %d ms", description, attempt, times, currentDelay)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * 2).coerceAtMost(maxDelay)
        attempt++
    }
}
