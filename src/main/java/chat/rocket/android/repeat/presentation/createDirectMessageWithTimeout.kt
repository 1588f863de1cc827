/*
 * Asks the presenter's client to create a direct message with the given username within ten
 * seconds, and logs any exception instead of rethrowing it.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.core.internal.rest.createDirectMessage
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * 根据时间创建消息
 */
internal suspend fun RepeatPresenter.createDirectMessageWithTimeout(username: String): Any? =
    withTimeout(10_000) {
        try {
            client?.createDirectMessage(username)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
