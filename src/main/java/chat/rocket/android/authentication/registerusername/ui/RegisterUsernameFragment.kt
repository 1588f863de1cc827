/*
 * Shows the user name form and hands each tap on the confirm button to the presenter, along with
 * the user id and auth token from the arguments that newInstance sets. Injection in onCreate fills
 * presenter before any view exists. The loading and message methods are how the presenter reports
 * back to the screen.
 */
package chat.rocket.android.authentication.registerusername.ui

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
import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernamePresenter
import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernameView


class RegisterUsernameFragment : Fragment(), RegisterUsernameView {
    @Inject
    lateinit var presenter: RegisterUsernamePresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_authentication_register_username, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, as when the fragment is built without newInstance, become empty
        // strings rather than null.
        val userId = arguments?.getString(USER_ID).orEmpty()
        val authToken = arguments?.getString(AUTH_TOKEN).orEmpty()
        view.findViewById<View>(R.id.button_use_this_username).setOnClickListener {
            // The text is read on each tap, not when the listener is set, so the current field
            // contents are sent; an empty field is sent as an empty name.
            presenter.registerUsername(text(R.id.text_username), userId, authToken)
        }
    }

    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()

    companion object {
        private const val USER_ID = "user_id"
        private const val AUTH_TOKEN = "auth_token"

        fun newInstance(userId: String, authToken: String) = RegisterUsernameFragment().apply {
            arguments = Bundle().apply {
                putString(USER_ID, userId)
                putString(AUTH_TOKEN, authToken)
            }
        }
    }

    override fun showLoading() {
        // The safe calls make this do nothing once the view is gone, for example when the request
        // ends after the fragment's view was destroyed.
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
