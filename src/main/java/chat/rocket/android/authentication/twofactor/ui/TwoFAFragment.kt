/*
 * Shows the two-factor code field and, when confirm is pressed, passes the code to
 * TwoFAPresenter.authenticate together with the user name and password the fragment was created
 * with. Those credentials get in through newInstance, which stores them in the arguments bundle.
 * onViewCreated reads them once and captures them in the click listener. As the TwoFAView, the
 * fragment shows the blank-code alert and errors as toasts and toggles view_loading for the
 * loading state.
 */
package chat.rocket.android.authentication.twofactor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import chat.rocket.android.authentication.twofactor.presentation.TwoFAPresenter
import chat.rocket.android.authentication.twofactor.presentation.TwoFAView


class TwoFAFragment : Fragment(), TwoFAView {
    @Inject
    lateinit var presenter: TwoFAPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the lateinit presenter is set before the listener installed in
        // onViewCreated can use it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_authentication_two_fa, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings, so a fragment built without newInstance still
        // submits, with empty credentials.
        val username = arguments?.getString(USERNAME).orEmpty()
        val password = arguments?.getString(PASSWORD).orEmpty()
        view.findViewById<View>(R.id.button_confirm).setOnClickListener {
            // Only the code is read at click time; username and password are the values captured
            // when the view was created.
            presenter.authenticate(username, password, text(R.id.text_two_factor_auth))
        }
    }

    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()

    /**
     * The presenter calls this for an empty or whitespace-only code, before showLoading.
     */
    override fun alertBlankTwoFactorAuthenticationCode() = showMessage(R.string.auth_msg_two_fa_code_blank)

    companion object {
        // Both newInstance and onViewCreated use these keys; a key changed on only one side makes
        // its value read back as empty.
        private const val USERNAME = "username"
        private const val PASSWORD = "password"

        // The only place these keys are written, so this is how the credentials reach the
        // presenter.
        fun newInstance(username: String, password: String) = TwoFAFragment().apply {
            arguments = Bundle().apply {
                putString(USERNAME, username)
                putString(PASSWORD, password)
            }
        }
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    /**
     * The safe calls make this and showLoading do nothing after the view is destroyed, for example
     * when the log in finishes late.
     */
    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
