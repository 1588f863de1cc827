package chat.rocket.android.util

import chat.rocket.android.server.domain.GetBasicAuthInteractor
import chat.rocket.android.server.domain.SaveBasicAuthInteractor
import chat.rocket.android.server.domain.model.BasicAuth
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP basic authentication for servers behind it: credentials given in a url
 * (`https://user:password@host/`) are kept for that host and taken out of the url; every request to
 * a host with kept credentials carries them, unless it has an Authorization header already.
 */
class BasicAuthenticatorInterceptor(
    private val getBasicAuthInteractor: GetBasicAuthInteractor,
    private val saveBasicAuthInteractor: SaveBasicAuthInteractor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url()
        val host = url.host()
        if (url.username().isNotEmpty()) {
            val credentials = Credentials.basic(url.username(), url.password())
            saveBasicAuthInteractor.save(BasicAuth(host, credentials))
            request = request.newBuilder()
                .url(url.newBuilder().username("").password("").build())
                .header(AUTHORIZATION, credentials)
                .build()
        } else if (request.header(AUTHORIZATION) == null) {
            getBasicAuthInteractor.get(host)?.let {
                request = request.newBuilder().header(AUTHORIZATION, it.credentials).build()
            }
        }
        return chain.proceed(request)
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
