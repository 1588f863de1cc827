package chat.rocket.android.servers.presentation

import chat.rocket.android.server.domain.model.Account

/** The servers the user has logged in to, to switch between. */
interface ServersView {

    fun showServerList(serverList: List<Account>, currentServerUrl: String)

    fun hideServerView()
}
