/*
 * Shows each stored account as a row in a bottom sheet and passes a tapped row's server URL to the
 * presenter. Dagger fills presenter in onAttach, and onCreateView builds the view as a bare
 * vertical LinearLayout. onViewCreated asks the presenter for the list, which comes back through
 * showServerList. The presenter closes the sheet through hideServerView.
 */
package chat.rocket.android.servers.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.server.domain.model.Account
import chat.rocket.android.servers.presentation.ServersPresenter
import chat.rocket.android.servers.presentation.ServersView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The servers (accounts) stored on the device; a tap switches to one. The main screen registers it;
 * nothing opens it.
 */
class ServersBottomSheetFragment : BottomSheetDialogFragment(), ServersView {
    @Inject
    lateinit var presenter: ServersPresenter

    private lateinit var list: LinearLayout

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so presenter is set before any later callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getAllServers()
    }

    override fun showServerList(serverList: List<Account>, currentServerUrl: String) {
        // Converts 16 dp to pixels for this screen's density; for example, density 2.0 gives 32
        // px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        // Cleared first, so a second call replaces the rows instead of adding to them.
        list.removeAllViews()
        serverList.forEach { account ->
            list.addView(TextView(requireContext()).apply {
                // Shows the server's name when it has one, otherwise its URL, with the user name
                // on a second line.
                text = "${account.serverName ?: account.serverUrl}\n${account.userName}"
                textSize = 16f
                setPadding(padding, padding, padding, padding)
                // Only the row of the server in use changes color; the other rows keep the default
                // text color.
                if (account.serverUrl == currentServerUrl) setTextColor(resources.getColor(R.color.theme_blue, null))
                setOnClickListener { presenter.changeServer(account.serverUrl) }
            })
        }
    }

    override fun hideServerView() = dismiss()
}
