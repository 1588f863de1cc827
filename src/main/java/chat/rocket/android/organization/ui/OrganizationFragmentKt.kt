/*
 * Creates a new OrganizationFragment with no arguments for callers.
 */
@file:JvmName("OrganizationFragmentKt")

package chat.rocket.android.organization.ui

import androidx.fragment.app.Fragment

fun newInstance(): Fragment {
    return OrganizationFragment()
}
