package chat.rocket.android.push

import android.app.Application
import android.content.BroadcastReceiver
import dagger.android.AndroidInjector
import dagger.android.HasBroadcastReceiverInjector

/** The application of the receiver tests: [injector] fills a receiver's injected fields, as the app's component does. */
class ReceiverApplication : Application(), HasBroadcastReceiverInjector {
    var injector: (BroadcastReceiver) -> Unit = {}

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = AndroidInjector { injector(it) }
}
