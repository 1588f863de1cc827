package chat.rocket.android.authentication.presentation

import android.content.Intent
import chat.rocket.android.R
import chat.rocket.android.authentication.domain.model.DeepLinkInfo
import chat.rocket.android.authentication.login.ui.LoginFragment
import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment
import chat.rocket.android.authentication.server.ui.ServerFragment
import chat.rocket.android.authentication.signup.ui.SignupFragment
import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.util.extensions.addFragment
import chat.rocket.android.util.extensions.replaceFragmentBackStack

/**
 * Moves between the log in screens inside [activity], and out of them to the main screen once a user
 * is logged in.
 */
class AuthenticationNavigator(internal val activity: AuthenticationActivity) {

    fun toOnBoarding() {
        activity.addFragment("OnBoardingFragment", R.id.fragment_container) { OnBoardingFragment() }
    }

    fun toSignInToYourServer() {
        activity.replaceFragmentBackStack("ServerFragment", R.id.fragment_container) { ServerFragment() }
    }

    fun toLoginOptions(serverUrl: String) {
        activity.replaceFragmentBackStack("LoginOptionsFragment", R.id.fragment_container) {
            LoginOptionsFragment.newInstance(serverUrl)
        }
    }

    /** The log in screen, first on the screen (it is where the app starts when nobody is logged in). */
    fun toLogin(serverUrl: String) {
        activity.addFragment("LoginFragment", R.id.fragment_container) { LoginFragment.newInstance(serverUrl) }
    }

    fun toTwoFA(username: String, password: String) {
        activity.replaceFragmentBackStack("TwoFAFragment", R.id.fragment_container) {
            TwoFAFragment.newInstance(username, password)
        }
    }

    fun toCreateAccount() {
        activity.replaceFragmentBackStack("SignupFragment", R.id.fragment_container) { SignupFragment() }
    }

    fun toForgotPassword() {
        activity.replaceFragmentBackStack("ResetPasswordFragment", R.id.fragment_container) { ResetPasswordFragment() }
    }

    fun toRegisterUsername(userId: String, authToken: String) {
        activity.replaceFragmentBackStack("RegisterUsernameFragment", R.id.fragment_container) {
            RegisterUsernameFragment.newInstance(userId, authToken)
        }
    }

    fun toPreviousView() {
        activity.supportFragmentManager.popBackStack()
    }

    /**
     * After a log in: the launcher starts over, finds the stored account and opens the main screen
     * (so that a fresh log in and a stored one take the same way in).
     */
    fun toChatList() {
        activity.startActivity(Intent(activity, AuthenticationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /** The main screen, with the link the app was opened with, if any. */
    fun toChatList(deepLinkInfo: DeepLinkInfo?) {
        // By name: NewMainActivity comes into the build only with the whole Dagger component, and
        // this screen, which does not need it to compile, is in the build before.
        val intent = Intent().setClassName(activity, MAIN_ACTIVITY)
            .putExtra("deep_link_info", deepLinkInfo)
        activity.startActivity(intent)
        activity.finish()
    }

    private companion object {
        const val MAIN_ACTIVITY = "chat.rocket.android.main.ui.NewMainActivity"
    }
}
