/*
 * Declares what a presenter can push to the profile screen: the user's detail record, a download
 * path for sharing, and the avatar plus account settings. Token, loading and message callbacks
 * come from the three inherited views.
 */
package chat.rocket.android.mine.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.server.presentation.TokenView
import chat.rocket.android.userdetails.di.DetailBean

interface MineView : TokenView, LoadingView, MessageView {

    fun userDetail(mBean: DetailBean)

    fun showDownloadUrl(url: String)

    fun setupSettingsView(avatar: String,
                          displayName: String,
                          status: String,
                          isAdministrationEnabled: Boolean,
                          isAnalyticsTrackingEnabled: Boolean,
                          isDeleteAccountEnabled: Boolean,
                          serverVersion: String,
                          username: String)
}
