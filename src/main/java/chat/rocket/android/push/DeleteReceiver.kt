package chat.rocket.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import javax.inject.Inject

/** A server's notifications swiped away: they are forgotten, so the next one starts a new group. */
class DeleteReceiver : BroadcastReceiver() {
    @Inject
    lateinit var groupedPushes: GroupedPush

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        intent.getStringExtra(EXTRA_HOST)?.let { groupedPushes.clear(it) }
    }
}
