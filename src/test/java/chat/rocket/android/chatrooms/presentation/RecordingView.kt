/*
 * Records the chat list view calls a test may assert, as strings in calls in the order they were
 * made; both showMessage forms carry their argument, and the toolbar, sorting, setTop and
 * setupsiyan calls are dropped.
 */
package chat.rocket.android.chatrooms.presentation

/** A chat list view that records what it is told. */
internal class RecordingView : ChatRoomsView {
    val calls = mutableListOf<String>()

    override fun showLoading() { calls += "showLoading" }
    override fun hideLoading() { calls += "hideLoading" }
    override fun showMessage(resId: Int) { calls += "showMessage $resId" }
    override fun showMessage(message: String) { calls += "showMessage $message" }
    override fun showGenericErrorMessage() { calls += "showGenericErrorMessage" }
    override fun setupToolbar(serverName: String) {}
    override fun setupSortingAndGrouping(isSortByName: Boolean, isUnreadOnTop: Boolean, isGroupByType: Boolean, isGroupByFavorites: Boolean) {}
    override fun setUnRead() { calls += "setUnRead" }
    override fun setTop() {}
    override fun setupsiyan() {}
}
