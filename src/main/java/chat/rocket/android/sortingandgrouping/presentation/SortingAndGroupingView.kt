package chat.rocket.android.sortingandgrouping.presentation

/** How the chat list of the current server is ordered and split. */
interface SortingAndGroupingView {

    fun showSortingAndGroupingPreferences(
        isSortByName: Boolean,
        isUnreadOnTop: Boolean,
        isGroupByType: Boolean,
        isGroupByFavorites: Boolean
    )
}
