package chat.rocket.android.server.domain.model

/** The HTTP basic credentials ("Basic …" header value) a host asked for. */
data class BasicAuth(val host: String, val credentials: String)
