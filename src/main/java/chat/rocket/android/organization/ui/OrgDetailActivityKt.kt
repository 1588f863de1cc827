/*
 * Builds the Intent for OrgDetailActivity, carrying the "parent_id" and "title" extras that its
 * start() reads.
 */
@file:JvmName("OrgDetailActivityKt")

package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent

fun Context.orgDetailActivityIntent(parent_id: String,title:String) =
        Intent(this, OrgDetailActivity::class.java).apply {
            putExtra("parent_id", parent_id)
            putExtra("title", title)
        }
