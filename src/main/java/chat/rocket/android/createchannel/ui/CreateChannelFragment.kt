/*
 * Builds the create-channel screen in code: a name field, a search field, a line listing the
 * picked usernames, a list of suggestions and a create button. Text typed into the search field
 * asks the presenter for suggestions, and tapping a suggestion adds its username to members. The
 * button passes the trimmed name and the picked usernames to the presenter, which reports back
 * through the CreateChannelView methods.
 */
package chat.rocket.android.createchannel.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.createchannel.presentation.CreateChannelPresenter
import chat.rocket.android.createchannel.presentation.CreateChannelView
import chat.rocket.android.members.uimodel.MemberUiModel
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Creating a channel: a name, members picked from the suggestions of a user search, and "create".
 * The main screen registers it; nothing opens it.
 */
class CreateChannelFragment : Fragment(), CreateChannelView {
    @Inject
    lateinit var presenter: CreateChannelPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the picked usernames in the order they were tapped; a name tapped twice is stored
     * once.
     */
    private val members = linkedSetOf<String>()
    private lateinit var name: EditText
    private lateinit var search: EditText
    private lateinit var picked: TextView
    private lateinit var suggestions: LinearLayout

    override fun onAttach(context: Context) {
        // The lateinit fields are injected here, before onCreateView reads presenter; reading them
        // any earlier would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        name = EditText(context).apply { setHint(R.string.msg_channel_name) }
        search = EditText(context).apply { setHint(R.string.msg_invite_members) }
        picked = TextView(context)
        suggestions = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val create = Button(context).apply {
            setText(R.string.action_create_channel)
            // Hands the presenter the trimmed name and a list copy of members, so later taps
            // cannot change a request already sent.
            setOnClickListener { presenter.createChannel(name.text.toString().trim(), members.toList()) }
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A blank query sends no search and leaves the last suggestions on screen.
                if (!s.isNullOrBlank()) presenter.loadUserSuggestions(s.toString())
            }
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(name, search, picked, suggestions, create).forEach { addView(it) }
        }
    }

    override fun showUserSuggestion(dataSet: List<MemberUiModel>) {
        suggestions.removeAllViews()
        // Suggestions without a username are dropped, and each new result replaces the old rows.
        // Tapping a row adds its name and rewrites picked; for example, tapping bob then ann shows
        // "bob, ann".
        dataSet.mapNotNull { it.username }.forEach { username ->
            suggestions.addView(TextView(requireContext()).apply {
                text = username
                // The padding is in raw pixels, not dp.
                setPadding(0, 16, 0, 16)
                setOnClickListener {
                    members.add(username)
                    picked.text = members.joinToString(", ")
                }
            })
        }
    }

    override fun showNoUserSuggestion() = suggestions.removeAllViews()

    override fun showSuggestionViewInProgress() {}

    override fun hideSuggestionViewInProgress() {}

    /**
     * After a success, members, the picked line and the name are cleared, while the search text
     * and the suggestions stay.
     */
    override fun showChannelCreatedSuccessfullyMessage() {
        showToast(R.string.msg_channel_created_successfully)
        members.clear()
        picked.text = ""
        name.text.clear()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
