/*
 * Builds RocketChatClient instances for tests against the stub server, calling StubServer.shared
 * before each one. Every client gets its own in-memory token store keyed by server address, so a
 * login on one client leaves the others without a token. Its logger prints only warnings.
 */
package chat.rocket.core

import chat.rocket.common.model.Token
import chat.rocket.common.util.PlatformLogger
import chat.stub.StubServer
import okhttp3.OkHttpClient

/** Clients of the stub server (started once, on port 33000), each with its own token store. */
internal object Clients {
    const val URL = "https://chat.example:33000/"

    fun new(): RocketChatClient {
        StubServer.shared()
        return RocketChatClient(OkHttpClient(), URL, "chat-test", MemoryTokens(), QuietLogger)
    }

    private class MemoryTokens : TokenRepository {
        private val tokens = HashMap<String, Token>()
        override fun save(url: String, token: Token) {
            tokens[url] = token
        }

        override fun get(url: String): Token? = tokens[url]
    }

    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
