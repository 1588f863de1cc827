package chat.rocket.android.server.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.server.presentation.ChangeServerPresenter
import chat.rocket.android.server.presentation.ChangeServerView
import dagger.android.AndroidInjection
import javax.inject.Inject

private const val INTENT_SERVER_URL = "INTENT_SERVER_URL"

/** Switches to [serverUrl] (the current server again when null), or to the log in for a new one. */
fun Context.changeServerIntent(serverUrl: String? = null): Intent =
    Intent(this, ChangeServerActivity::class.java).putExtra(INTENT_SERVER_URL, serverUrl)

/** Switches the current server, then hands over to the main screen or the log in; it shows nothing itself. */
class ChangeServerActivity : AppCompatActivity(), ChangeServerView {
    @Inject
    lateinit var presenter: ChangeServerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        presenter.loadServer(intent.getStringExtra(INTENT_SERVER_URL))
    }
}
