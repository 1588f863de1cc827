/*
 * Shows the user name and password form and hands each tap to the injected presenter. The log-in
 * button is enabled only while both fields hold non-blank text. Dagger fills presenter and
 * analyticsManager in onCreate, before onViewCreated first calls the presenter with the server URL
 * from the arguments. While a request runs, showLoading also disables the button, and hideLoading
 * restores the same both-fields rule that the text watcher applies.
 */
package chat.rocket.android.authentication.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.login.presentation.LoginPresenter
import chat.rocket.android.authentication.login.presentation.LoginView
import chat.rocket.android.authentication.presentation.DEFAULT_SERVER_URL
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** The log in screen: a user name and a password; the button acts once both hold text. */
class LoginFragment : Fragment(), LoginView {
    @Inject
    lateinit var presenter: LoginPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read once, on first use. A fragment built without newInstance, or given a null URL, falls
     * back to DEFAULT_SERVER_URL.
     */
    private val serverUrl: String by lazy { arguments?.getString(SERVER_URL) ?: DEFAULT_SERVER_URL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated touches presenter, or reading the lateinit field
        // throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_authentication_log_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupView(serverUrl)
        val username = view.findViewById<EditText>(R.id.text_username)
        val password = view.findViewById<EditText>(R.id.text_password)
        val button = view.findViewById<View>(R.id.button_log_in)
        // Both fields share one watcher, so an edit to either re-checks both: "  " and "pw" leave
        // the button off, while "bob" and "pw" turn it on.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                button.isEnabled = username.text.isNotBlank() && password.text.isNotBlank()
            }
        }
        username.addTextChangedListener(watcher)
        password.addTextChangedListener(watcher)
        // Watchers fire only on edits, so the starting state has to be set here by hand.
        button.isEnabled = false
        button.setOnClickListener {
            // The user name is trimmed, so " bob " becomes "bob", but the password is sent as
            // typed, spaces included.
            presenter.authenticateWithUserAndPassword(username.text.toString().trim(), password.text.toString())
        }
        view.findViewById<View>(R.id.text_forgot_password).setOnClickListener { presenter.forgotPassword() }
        view.findViewById<View>(R.id.text_create_account).setOnClickListener { presenter.signup() }
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
        // This stops a second tap from starting another attempt while one is running. The view?.
        // calls make this do nothing once the view is gone.
        view?.findViewById<View>(R.id.button_log_in)?.isEnabled = false
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
        // This recomputes the enable rule instead of simply enabling the button, so an empty field
        // still keeps it off after a failed attempt.
        view?.let {
            it.findViewById<View>(R.id.button_log_in).isEnabled =
                it.findViewById<EditText>(R.id.text_username).text.isNotBlank() &&
                        it.findViewById<EditText>(R.id.text_password).text.isNotBlank()
        }
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    companion object {
        private const val SERVER_URL = "server_url"

        // Stores the URL under SERVER_URL, the same key that serverUrl reads back.
        fun newInstance(serverUrl: String) = LoginFragment().apply {
            arguments = Bundle().apply { putString(SERVER_URL, serverUrl) }
        }
    }
}
