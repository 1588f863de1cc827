/*
 * Loads and stores the four chat list flags for one server through SortingAndGroupingInteractor,
 * keyed by currentServerUrl. getSortingAndGroupingPreferences sends the stored flags to the view.
 * saveSortingAndGroupingPreferences writes back whatever four values it receives.
 */
package chat.rocket.android.sortingandgrouping.presentation

import chat.rocket.android.server.domain.SortingAndGroupingInteractor
import chat.rocket.android.server.domain.model.SortingAndGrouping
import javax.inject.Inject

/** Reads and keeps the current server's chat list order. */
class SortingAndGroupingPresenter @Inject constructor(
    private val view: SortingAndGroupingView,
    private val sortingAndGroupingInteractor: SortingAndGroupingInteractor,
    private val currentServerUrl: String
) {

    fun getSortingAndGroupingPreferences() {
        with(sortingAndGroupingInteractor.get(currentServerUrl)) {
            // The flags go out in the order the view's method declares them; swapping two
            // arguments would swap what the two checkboxes show.
            view.showSortingAndGroupingPreferences(isSortByName, isUnreadOnTop, isGroupByType, isGroupByFavorites)
        }
    }

    fun saveSortingAndGroupingPreferences(
        isSortByName: Boolean,
        isUnreadOnTop: Boolean,
        isGroupByType: Boolean,
        isGroupByFavorites: Boolean
    ) = sortingAndGroupingInteractor.save(
        currentServerUrl,
        SortingAndGrouping(isSortByName, isUnreadOnTop, isGroupByType, isGroupByFavorites)
    )
}
