package chat.rocket.android.mine.ui

import androidx.fragment.app.Fragment

const val TAG_SETTINGS_FRAGMENT = "SettingsFragment"

	/**
	 * Returns a new MineFragment with no arguments.
	 */
	fun newInstance(): Fragment {
	    return MineFragment()
	}
