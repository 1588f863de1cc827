package chat.rocket.core.model.url

/** A link found in a message's text. */
data class Url(val url: String)
