package chat.rocket.android.server.presentation

import android.content.Intent
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.server.ui.ChangeServerActivity

/** Where switching servers leads: the main screen of the new current server, or the log in. */
class ChangeServerNavigator(internal val activity: ChangeServerActivity) {

    fun toChatList() {
        // By name, as AuthenticationNavigator does: the main screen comes into the build with the
        // whole Dagger component.
        activity.startActivity(
            Intent().setClassName(activity, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    fun toAddServer() {
        activity.startActivity(
            Intent(activity, AuthenticationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    private companion object {
        const val MAIN_ACTIVITY = "chat.rocket.android.main.ui.NewMainActivity"
    }
}
