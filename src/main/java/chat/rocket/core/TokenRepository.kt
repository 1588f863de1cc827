package chat.rocket.core

import chat.rocket.common.model.Token

/** Where the client keeps the token of each server (by its REST url). */
interface TokenRepository {
    fun save(url: String, token: Token)
    fun get(url: String): Token?
}
