/*
 * Shows the choice between logging in with a user name and creating an account, and passes each
 * tap to the injected presenter. The server URL arrives in the arguments set by newInstance, as
 * AuthenticationNavigator.toLoginOptions supplies it. It goes on to the log-in screen when that
 * button is tapped. Dagger fills the fields in onCreate, before onViewCreated wires the buttons
 * that call the presenter.
 */
package chat.rocket.android.authentication.loginoptions.ui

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
import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsPresenter
import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsView
import chat.rocket.android.authentication.presentation.DEFAULT_SERVER_URL

class LoginOptionsFragment : Fragment(), LoginOptionsView {
    @Inject
    lateinit var presenter: LoginOptionsPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_authentication_login_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read each time the view is created and captured by the click listener. With no
        // arguments, or no entry, it falls back to DEFAULT_SERVER_URL.
        val serverUrl = arguments?.getString(SERVER_URL) ?: DEFAULT_SERVER_URL
        view.findViewById<View>(R.id.button_login_with_username).setOnClickListener { presenter.toLoginWithUsername(serverUrl) }
        view.findViewById<View>(R.id.text_create_account).setOnClickListener { presenter.toCreateAccount() }
    }

    /**
     * requireView throws IllegalStateException if it is called before onCreateView or after the
     * view is destroyed.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()

    companion object {
        private const val SERVER_URL = "server_url"

        fun newInstance(serverUrl: String) = LoginOptionsFragment().apply {
            arguments = Bundle().apply { putString(SERVER_URL, serverUrl) }
        }
    }

    override fun showLoading() {
        // Only the loading view's visibility changes here. The view?. calls make this do nothing
        // once the view is gone.
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
