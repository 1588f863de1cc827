/*
 * Loads the next page of up to 60 directory channels that match the query, after first fetching
 * the current user with retries, and logs any exception without rethrowing it.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.android.util.retryIO
import chat.rocket.common.util.ifNull
import chat.rocket.core.internal.rest.DirectoryRequestType
import chat.rocket.core.internal.rest.directory
import chat.rocket.core.internal.rest.me
import timber.log.Timber

/**
 * 获取相关频道
 *
 * @param query 搜索关键字
 */
internal suspend fun RepeatPresenter.fetchAllDirectoryChannels(query: String) {
    try {
        val myself = retryIO("me()") { client!!.me() }
        Timber.e("打印" + myself)
        client?.directory(query, DirectoryRequestType.Channels(), offset = offset, count = 60L)?.let { result ->
            mapper.mapToUiModelList(result.result)
            // The offset only advances when a result comes back, so a failed call requests the
            // same page again.
            offset += 60L
        }
    } catch (ex: Exception) {
        ex.message?.let { message ->
            Timber.e(ex, message)
        } ifNull {
            Timber.e(ex)
        }
    }
}
