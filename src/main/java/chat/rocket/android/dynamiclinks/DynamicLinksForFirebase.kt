package chat.rocket.android.dynamiclinks

import android.app.Application
import android.content.Intent
import android.net.Uri

/**
 * Invite links. Firebase Dynamic Links is a service this build does not reach: a link is the
 * plain [deepLinkUri] itself, and an incoming intent's link is its data uri.
 */
class DynamicLinksForFirebase(@Suppress("UNUSED_PARAMETER") context: Application) {

    /** Calls [onSuccess] with the link that opens [deepLinkUri]. */
    fun createDynamicLink(deepLinkUri: String, onSuccess: (String) -> Unit) = onSuccess(deepLinkUri)

    /** The link the app was opened with, if any. */
    fun getDynamicLink(intent: Intent): Uri? = intent.data
}
