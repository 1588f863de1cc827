/*
 * Change-password form. The button reads both fields and refuses an empty or mismatched password
 * with a toast; otherwise it hands the new password to the presenter. The presenter answers
 * through the PasswordView methods. Loading shows or hides an overlay, and messages become toasts.
 * Success shows a toast and finishes the host activity.
 */
package chat.rocket.android.mine.password.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.mine.password.presentation.PasswordPresenter
import chat.rocket.android.mine.password.presentation.PasswordView
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * PasswordActivity adds this fragment under this tag.
 */
const val TAG_PASSWORD_FRAGMENT = "PasswordFragment"

/** The new password, typed twice; saved when both are the same and not empty. */
class PasswordFragment : Fragment(), PasswordView {
    @Inject
    lateinit var presenter: PasswordPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection goes through the host activity's fragment injector, so the presenter is set
        // before the view exists.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_update_password).setOnClickListener {
            val password = text(R.id.text_new_password)
            // Emptiness is checked first, so an empty first field reports empty even when the
            // confirmation differs: "" and "a" gives msg_password_empty, while "ab" and "ac" gives
            // msg_password_mismatch.
            when {
                password.isEmpty() -> showMessage(R.string.msg_password_empty)
                password != text(R.id.text_confirm_password) -> showMessage(R.string.msg_password_mismatch)
                else -> presenter.updatePassword(password)
            }
        }
    }

    /**
     * requireView throws when there is no view; this is only called from the click listener, when
     * the view exists.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString()

    override fun showPasswordSuccessfullyUpdatedMessage() {
        showMessage(R.string.msg_password_updated)
        activity?.finish()
    }

    override fun showLoading() {
        // The safe call skips the update when the presenter answers after the view is gone.
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
