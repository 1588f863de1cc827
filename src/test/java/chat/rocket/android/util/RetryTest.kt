/*
 * Exercises retryIO with a block built by failTimes, which throws a chosen error on its first
 * calls and then returns "ok". The shared calls counter records how many tries were made. Each
 * test passes initialDelay 1 so the waits between tries stay short.
 */
package chat.rocket.android.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

/** retryIO retries network failures, up to three tries by default, and nothing else. */
class RetryTest {

    private var calls = 0

    /**
     * The counter lives outside the lambda and starts at zero in each test instance, so with times
     * 2 the block throws on calls 1 and 2 and returns on call 3.
     */
    private fun failTimes(times: Int, error: () -> Exception): suspend () -> String = {
        calls++
        if (calls <= times) throw error()
        "ok"
    }

    @Test
    fun retriesNetworkFailuresUntilTheCallSucceeds() = runBlocking {
        val result = retryIO("test", initialDelay = 1, block = failTimes(2) { IOException("down") })
        assertEquals("ok", result)
        assertEquals(3, calls)
    }

    @Test
    fun retriesAnErrorCausedByANetworkFailure() = runBlocking {
        val result = retryIO("test", initialDelay = 1,
            block = failTimes(1) { IllegalStateException("wrapped", IOException("down")) })
        assertEquals("ok", result)
        assertEquals(2, calls)
    }

    @Test
    fun givesUpAfterThreeTriesWithTheLastError() = runBlocking {
        try {
            // The message is built when the error is thrown and reads calls at that moment, so the
            // "down 3" assertion shows that the third try's error is the one that surfaces.
            retryIO("test", initialDelay = 1, block = failTimes(5) { IOException("down $calls") })
            fail("the error should have been thrown")
        } catch (ex: IOException) {
            assertEquals("down 3", ex.message)
        }
        assertEquals(DEFAULT_RETRY_TIMES, calls)
    }

    @Test
    fun doesNotRetryOtherErrors() = runBlocking {
        try {
            retryIO("test", initialDelay = 1, block = failTimes(1) { IllegalArgumentException("bad") })
            fail("the error should have been thrown")
        } catch (ex: IllegalArgumentException) {
            assertEquals("bad", ex.message)
        }
        assertEquals(1, calls)
    }
}
