/*
 * Offers the directory's channels-or-users choice in a bottom sheet and returns it as a fragment
 * result. The show function packs both flags into the arguments. onCreateView builds one tappable
 * row per choice and highlights the current one; a tap writes the result to the parent
 * FragmentManager and closes the sheet. Because show adds the sheet to the given manager, that
 * manager is its parent, so a listener registered there receives the result.
 */
package chat.rocket.android.directory.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import chat.rocket.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The fragment result a directory screen listens for: the kind of rows the user picked. */
const val DIRECTORY_SORTING_RESULT = "directory_sorting"
const val DIRECTORY_SORT_BY_CHANNELS = "sort_by_channels"
const val DIRECTORY_SEARCH_FOR_GLOBAL_USERS = "search_for_global_users"

private const val TAG_DIRECTORY_SORTING = "DirectorySortingBottomSheetFragment"

/**
 * Lets the user choose between channels and users; the choice goes to [fragmentManager] as the
 * fragment result [DIRECTORY_SORTING_RESULT] (keys [DIRECTORY_SORT_BY_CHANNELS] and
 * [DIRECTORY_SEARCH_FOR_GLOBAL_USERS], the latter passed on unchanged).
 */
fun showDirectorySortingBottomSheetFragment(
    isSortByChannels: Boolean,
    isSearchForGlobalUsers: Boolean,
    fragmentManager: FragmentManager
) {
    DirectorySortingBottomSheetFragment().apply {
        // The flags go into arguments rather than constructor parameters, so they survive when the
        // system recreates the fragment.
        arguments = bundleOf(DIRECTORY_SORT_BY_CHANNELS to isSortByChannels, DIRECTORY_SEARCH_FOR_GLOBAL_USERS to isSearchForGlobalUsers)
    }.show(fragmentManager, TAG_DIRECTORY_SORTING)
}

class DirectorySortingBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing key reads as false.
        val byChannels = args.getBoolean(DIRECTORY_SORT_BY_CHANNELS)
        val globalUsers = args.getBoolean(DIRECTORY_SEARCH_FOR_GLOBAL_USERS)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.string.msg_channels, byChannels) { choose(true, globalUsers) })
            // Only one row is checked, since the two flags are opposites.
            addView(option(R.string.msg_users, !byChannels) { choose(false, globalUsers) })
        }
    }

    private fun option(text: Int, checked: Boolean, onClick: () -> Unit): TextView {
        // Converts 16dp to pixels for this screen, for example 32 at density 2.0; toInt drops any
        // fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        return TextView(requireContext()).apply {
            setText(text)
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            isSelected = checked
            if (checked) setTextColor(resources.getColor(R.color.theme_blue, null))
            setOnClickListener { onClick() }
        }
    }

    private fun choose(sortByChannels: Boolean, globalUsers: Boolean) {
        // Both keys are always sent, with globalUsers as received, so the listener can read them
        // without defaults.
        parentFragmentManager.setFragmentResult(
            DIRECTORY_SORTING_RESULT,
            bundleOf(DIRECTORY_SORT_BY_CHANNELS to sortByChannels, DIRECTORY_SEARCH_FOR_GLOBAL_USERS to globalUsers)
        )
        dismiss()
    }
}
