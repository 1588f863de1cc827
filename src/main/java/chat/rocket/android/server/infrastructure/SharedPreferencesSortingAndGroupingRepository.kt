/*
 * Stores four sorting and grouping flags for each server url in SharedPreferences, each under its
 * own prefix followed by the url. save writes all four in one edit. get treats the sort-by-name
 * key as the marker of a saved set: without it the result is null, and with it each flag is read
 * with false as the default.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.SortingAndGroupingRepository
import chat.rocket.android.server.domain.model.SortingAndGrouping

/** Four flags per server url. */
class SharedPreferencesSortingAndGroupingRepository(
    private val preferences: SharedPreferences
) : SortingAndGroupingRepository {

    override fun save(url: String, sortingAndGrouping: SortingAndGrouping) = preferences.edit {
        putBoolean(SORT_BY_NAME_KEY + url, sortingAndGrouping.isSortByName)
        putBoolean(UNREAD_ON_TOP_KEY + url, sortingAndGrouping.isUnreadOnTop)
        putBoolean(GROUP_BY_TYPE_KEY + url, sortingAndGrouping.isGroupByType)
        putBoolean(GROUP_BY_FAVORITES_KEY + url, sortingAndGrouping.isGroupByFavorites)
    }

    override fun get(url: String): SortingAndGrouping? {
        // Example: for url u the marker is sort_by_name_u. A url that was never saved has no
        // marker and returns null, even if another flag key for it exists.
        if (!preferences.contains(SORT_BY_NAME_KEY + url)) return null
        return SortingAndGrouping(
            preferences.getBoolean(SORT_BY_NAME_KEY + url, false),
            preferences.getBoolean(UNREAD_ON_TOP_KEY + url, false),
            preferences.getBoolean(GROUP_BY_TYPE_KEY + url, false),
            preferences.getBoolean(GROUP_BY_FAVORITES_KEY + url, false)
        )
    }

    private companion object {
        const val SORT_BY_NAME_KEY = "sort_by_name_"
        const val UNREAD_ON_TOP_KEY = "unread_on_top_"
        const val GROUP_BY_TYPE_KEY = "group_by_type_"
        const val GROUP_BY_FAVORITES_KEY = "group_by_favorites_"
    }
}
