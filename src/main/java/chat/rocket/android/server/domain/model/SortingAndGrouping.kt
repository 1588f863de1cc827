package chat.rocket.android.server.domain.model

/** How the room list of a server is ordered and split. */
data class SortingAndGrouping(
    val isSortByName: Boolean = false,
    val isUnreadOnTop: Boolean = false,
    val isGroupByType: Boolean = false,
    val isGroupByFavorites: Boolean = false
)
