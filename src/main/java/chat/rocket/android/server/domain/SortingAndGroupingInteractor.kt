package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.SortingAndGrouping
import javax.inject.Inject

class SortingAndGroupingInteractor @Inject constructor(private val repository: SortingAndGroupingRepository) {
    /** The server's choice; by default, by activity with no groups. */
    fun get(url: String): SortingAndGrouping = repository.get(url) ?: SortingAndGrouping()

    fun save(url: String, sortingAndGrouping: SortingAndGrouping) = repository.save(url, sortingAndGrouping)
}
