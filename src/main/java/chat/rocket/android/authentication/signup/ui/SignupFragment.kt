/*
 * Shows the sign-up form and, when register is pressed, passes name, username, password and email
 * to SignupPresenter.signup in that order. AndroidSupportInjection sets the presenter in onCreate,
 * before the click listener exists. As the SignupView, the fragment toggles view_loading for the
 * loading state and shows messages as toasts.
 */
package chat.rocket.android.authentication.signup.ui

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
import chat.rocket.android.authentication.signup.presentation.SignupPresenter
import chat.rocket.android.authentication.signup.presentation.SignupView


class SignupFragment : Fragment(), SignupView {
    @Inject
    lateinit var presenter: SignupPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, because the click listener reads the lateinit
        // presenter.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_authentication_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_register).setOnClickListener {
            // The fields are read at click time, so the presenter gets whatever is typed when the
            // button is pressed, including empty strings; the arguments keep the parameter order
            // name, username, password, email.
            presenter.signup(text(R.id.text_name), text(R.id.text_username), text(R.id.text_password), text(R.id.text_email))
        }
    }

    /**
     * requireView throws IllegalStateException if no view exists; the listener only runs on a view
     * inside this fragment.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()


    /**
     * With a destroyed view, the safe calls turn this method and hideLoading into no-ops.
     */
    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    /**
     * Shows the msg_generic_error string resource through the resource-id overload.
     */
    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
