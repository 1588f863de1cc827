/*
 * Runs a real OkHttp client with BasicAuthenticatorInterceptor against a MockWebServer. Stored
 * credentials live in an in-memory list in which a save replaces any earlier entry for the same
 * host. Three requests go out in order: one with user and password in the url, one to the same url
 * without them, and one to the same port addressed as 127.0.0.1. The server's recorded requests
 * show which of them carried an Authorization header, and the list shows what was saved.
 */
package chat.rocket.android.util

import chat.rocket.android.server.domain.BasicAuthRepository
import chat.rocket.android.server.domain.GetBasicAuthInteractor
import chat.rocket.android.server.domain.SaveBasicAuthInteractor
import chat.rocket.android.server.domain.model.BasicAuth
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Credentials given once in a url go with every later request to that host, and only there. */
class BasicAuthenticatorInterceptorTest {

    private val server = MockWebServer()
    private val stored = mutableListOf<BasicAuth>()
    private val repository = object : BasicAuthRepository {
        override fun save(basicAuth: BasicAuth) {
            // At most one entry per host: saving again for a host replaces its old entry.
            stored.removeAll { it.host == basicAuth.host }
            stored.add(basicAuth)
        }

        // Returns a copy, so a caller cannot change the stored list through it.
        override fun load(): List<BasicAuth> = stored.toList()
    }
    private val client = OkHttpClient.Builder()
        .addInterceptor(
            BasicAuthenticatorInterceptor(
                GetBasicAuthInteractor(repository),
                SaveBasicAuthInteractor(repository)
            )
        )
        .build()

    @After
    fun stopServer() = server.shutdown()

    private fun get(url: String) =
        client.newCall(Request.Builder().url(url).build()).execute().close()

    @Test
    fun keepsTheCredentialsOfAUrlForItsHost() {
        // One queued response per request; takeRequest below reads the requests back in sending
        // order.
        repeat(3) { server.enqueue(MockResponse()) }
        server.start()
        val url = server.url("/api/info")
        val credentials = Credentials.basic("ann", "secret")

        get(url.newBuilder().username("ann").password("secret").build().toString())
        get(url.toString())
        get(url.newBuilder().host("127.0.0.1").build().toString())

        // The third request reached the same server through a different host string, so it is
        // expected to carry no credentials.
        val first = server.takeRequest()
        assertEquals(credentials, first.getHeader("Authorization"))
        // The user info from the url is not part of the request path.
        assertEquals("/api/info", first.path)
        assertEquals(credentials, server.takeRequest().getHeader("Authorization"))
        assertNull(server.takeRequest().getHeader("Authorization"))
        // Exactly one entry, keyed by the server's host name and holding the encoded credentials.
        assertEquals(listOf(BasicAuth(url.host(), credentials)), stored)
    }
}
