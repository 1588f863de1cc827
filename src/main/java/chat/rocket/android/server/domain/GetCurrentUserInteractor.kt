/*
 * Joins the token store and the user DAO: the stored token of currentServer gives the user id, and
 * the DAO row for that id is copied into a User.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.db.UserDao
import chat.rocket.common.model.User

/** The logged-in user of [currentServer], as stored in that server's database; null when unknown. */
class GetCurrentUserInteractor(
    private val tokenRepository: TokenRepository,
    private val currentServer: String,
    private val userDao: UserDao
) {
    fun get(): User? {
        // With no token stored for the server this returns null before the database is read.
        val userId = tokenRepository.get(currentServer)?.userId ?: return null
        val user = userDao.getUser(userId) ?: return null
        // Roles are set to null instead of being read from the stored row.
        return User(
            id = user.id,
            username = user.username,
            name = user.name,
            status = user.status,
            utcOffset = user.utcOffset,
            roles = null,
            fname = user.fname
        )
    }
}
