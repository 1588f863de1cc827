/*
 * Shows the four chat list flags as checkboxes in a bottom sheet and saves them when the sheet
 * closes. Dagger fills presenter in onAttach, and onCreateView builds the boxes in a vertical
 * LinearLayout. onViewCreated asks the presenter for the stored flags, which come back through
 * showSortingAndGroupingPreferences. onDismiss saves the boxes' current states, so nothing is
 * saved while the sheet is open.
 */
package chat.rocket.android.sortingandgrouping.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import chat.rocket.android.R
import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingPresenter
import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The chat list's order (by name or by activity, unread first, grouped by type or favourites),
 * kept when the sheet closes. The main screen registers it; nothing opens it.
 */
class SortingAndGroupingBottomSheetFragment : BottomSheetDialogFragment(), SortingAndGroupingView {
    @Inject
    lateinit var presenter: SortingAndGroupingPresenter

    private lateinit var sortByName: CheckBox
    private lateinit var unreadOnTop: CheckBox
    private lateinit var groupByType: CheckBox
    private lateinit var groupByFavorites: CheckBox

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so presenter is set ahead of onCreateView and
        // onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The boxes are kept in fields because showSortingAndGroupingPreferences and onDismiss set
        // and read them after creation.
        sortByName = CheckBox(context).apply { setText(R.string.msg_sort_by_name) }
        unreadOnTop = CheckBox(context).apply { setText(R.string.msg_sort_unread_on_top) }
        groupByType = CheckBox(context).apply { setText(R.string.msg_group_by_type) }
        groupByFavorites = CheckBox(context).apply { setText(R.string.msg_group_by_favorites) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The order of this list is the order the boxes appear from top to bottom.
            listOf(sortByName, unreadOnTop, groupByType, groupByFavorites).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getSortingAndGroupingPreferences()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Saves before super.onDismiss, while the checkboxes still hold the user's last choices.
        presenter.saveSortingAndGroupingPreferences(
            sortByName.isChecked, unreadOnTop.isChecked, groupByType.isChecked, groupByFavorites.isChecked
        )
        super.onDismiss(dialog)
    }

    override fun showSortingAndGroupingPreferences(
        isSortByName: Boolean,
        isUnreadOnTop: Boolean,
        isGroupByType: Boolean,
        isGroupByFavorites: Boolean
    ) {
        // The boxes have no listeners, so setting them here saves nothing; saving happens only in
        // onDismiss.
        sortByName.isChecked = isSortByName
        unreadOnTop.isChecked = isUnreadOnTop
        groupByType.isChecked = isGroupByType
        groupByFavorites.isChecked = isGroupByFavorites
    }
}
