/*
 * Keeps one SortingAndGrouping per server url; when get returns null, SortingAndGroupingInteractor
 * falls back to the defaults.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.SortingAndGrouping

interface SortingAndGroupingRepository {
    fun save(url: String, sortingAndGrouping: SortingAndGrouping)
    fun get(url: String): SortingAndGrouping?
}
