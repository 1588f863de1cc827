/*
 * Builds an Intent that opens OrgSearchMoreUsersActivity, carrying the given text as the
 * "searchContent" extra for its first search.
 */
@file:JvmName("OrgSearchMoreUsersActivityKt")

package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent

fun Context.startOrgSearchMoreUsersActivity(
        searchContent: String
): Intent {
    return Intent(this, OrgSearchMoreUsersActivity::class.java).apply {
        putExtra("searchContent",searchContent)
    }
}
