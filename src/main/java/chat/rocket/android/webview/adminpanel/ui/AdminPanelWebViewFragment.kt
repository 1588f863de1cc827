package chat.rocket.android.webview.adminpanel.ui

import chat.rocket.android.analytics.AnalyticsManager

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * The administration panel's place among the main screen's fragments, as the Dagger component
 * registers it. Nothing in the app opens it.
 */
class AdminPanelWebViewFragment : DaggerFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
}
