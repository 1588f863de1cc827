/*
 * Builds the intent that opens the department search screen, carrying the initial query under
 * "searchContent".
 */
@file:JvmName("OrgSearchMoreDepartmentsActivityKt")

package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent

fun Context.startOrgSearchMoreDepartmentsActivity(searchContent: String) = Intent(this, OrgSearchMoreDepartmentsActivity::class.java).apply {
    putExtra("searchContent", searchContent)
}
