/*
 * Builds an explicit Intent for OrgSearchActivity from any Context; the caller must start it.
 */
@file:JvmName("OrgSearchActivityKt")

package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent

fun Context.startOrgSearchActivity(): Intent {
    return Intent(this, OrgSearchActivity::class.java)
}
