package chat.rocket.android.main.presentation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.authentication.ui.AuthenticationActivity

/**
 * Navigation from the main screen (MainModule builds it with NewMainActivity; the type is the base
 * class so that the presenters that use it build without the main screen itself).
 */
class MainNavigator(internal val activity: AppCompatActivity) {

    /** Back to the log in screen, closing every screen of the app (after log out). */
    fun toLogin() {
        activity.startActivity(
            Intent(activity, AuthenticationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
