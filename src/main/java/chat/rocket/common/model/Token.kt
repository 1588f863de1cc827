package chat.rocket.common.model

/** The pair that log in returns and that every authenticated call sends. */
data class Token(val userId: String, val authToken: String)
