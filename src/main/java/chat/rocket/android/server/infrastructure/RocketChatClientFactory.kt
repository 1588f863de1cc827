/*
 * Builds RocketChatClient objects that share one OkHttpClient, token repository and logger and
 * differ only in server url. get() is synchronized, so two threads asking for the same url receive
 * the same cached client. The user agent is fixed once from the device model and Android release.
 */
package chat.rocket.android.server.infrastructure

import android.os.Build
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.RocketChatClient
import okhttp3.OkHttpClient
import javax.inject.Inject

/** One client per server url, made at the first request and kept. */
class RocketChatClientFactory @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val repository: TokenRepository,
    private val logger: PlatformLogger
) {
    /**
     * Never shrinks: a client made for a url stays for the life of this factory.
     */
    private val cache = HashMap<String, RocketChatClient>()

    @Synchronized
    fun get(url: String): RocketChatClient = cache.getOrPut(url) {
        RocketChatClient(okHttpClient, url, USER_AGENT, repository, logger)
    }

    private companion object {
        val USER_AGENT = "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8"
    }
}
