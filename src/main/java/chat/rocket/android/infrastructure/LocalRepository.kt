package chat.rocket.android.infrastructure

import chat.rocket.common.model.User

/** The app's small key-value store, and the logged-in user of each server. */
interface LocalRepository {

    fun save(key: String, value: String?)

    fun save(key: String, value: Boolean)

    fun get(key: String, defValue: String? = null): String?

    fun getBoolean(key: String, defValue: Boolean = false): Boolean

    fun clear(key: String)

    /** Forgets what is kept for the server [url]: its user and the keys that end with its url. */
    fun clearAllFromServer(url: String)

    fun saveCurrentUser(url: String, user: User)

    fun getCurrentUser(url: String): User?

    companion object {
        /** The logged-in user's id and token, as the screens that call the server by hand read them. */
        const val USER_ID_KEY = "_chatrooms_userid"
        const val TOKEN_KEY = "_chatrooms_token"
        /** + server url: the logged-in username. */
        const val CURRENT_USERNAME_KEY = "username_"
        /** + server url: the logged-in user, as JSON. */
        const val CURRENT_USER_KEY = "current_user_"
        /** + server url: its public settings, as JSON. */
        const val SETTINGS_KEY = "settings_"
        /** + server url + permission id: the permission's roles, as JSON. */
        const val PERMISSIONS_KEY = "permissions_"
    }
}
