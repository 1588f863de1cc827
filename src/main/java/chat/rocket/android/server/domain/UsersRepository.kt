package chat.rocket.android.server.domain

import chat.rocket.common.model.User

/** The users the chat room has met (senders, mentions), for the mention suggestions. */
interface UsersRepository {
    fun getAll(): List<User>
    fun get(userId: String): User?
    /** The users whose username or name contains [query], ignoring case. */
    fun search(query: String): List<User>
    fun save(user: User)
    fun saveAll(users: List<User>)
    fun clear()
}
