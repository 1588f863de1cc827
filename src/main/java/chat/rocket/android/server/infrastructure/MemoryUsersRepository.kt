/*
 * Keeps users in a map in process memory, keyed by id, and loses them when the process ends.
 * ConcurrentHashMap lets several threads read and write without locks. A later save with the same
 * id replaces the earlier user.
 */
package chat.rocket.android.server.infrastructure

import chat.rocket.android.server.domain.UsersRepository
import chat.rocket.common.model.User
import java.util.concurrent.ConcurrentHashMap

class MemoryUsersRepository : UsersRepository {
    private val users = ConcurrentHashMap<String, User>()

    override fun getAll(): List<User> = users.values.toList()

    override fun get(userId: String): User? = users[userId]

    /**
     * Case-insensitive substring match on username or name. A null field never matches, and an
     * empty query matches every user that has a non-null username or name.
     */
    override fun search(query: String): List<User> = users.values.filter {
        it.username?.contains(query, ignoreCase = true) == true || it.name?.contains(query, ignoreCase = true) == true
    }

    override fun save(user: User) {
        users[user.id] = user
    }

    override fun saveAll(users: List<User>) = users.forEach { save(it) }

    override fun clear() = users.clear()
}
