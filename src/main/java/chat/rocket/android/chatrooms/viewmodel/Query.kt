/*
 * Sealed query options: Search holds the text, while ByName and ByActivity each hold two flags
 * that are false unless given.
 */
package chat.rocket.android.chatrooms.viewmodel

sealed class Query {
    data class Search(val query: String) : Query()
    data class ByName(val grouped: Boolean = false, val unreadOnTop: Boolean = false) : Query()
    data class ByActivity(val grouped: Boolean = false, val unreadOnTop: Boolean = false) : Query()
}
