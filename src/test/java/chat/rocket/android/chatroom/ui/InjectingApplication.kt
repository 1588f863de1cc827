package chat.rocket.android.chatroom.ui

import android.app.Activity
import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector

/**
 * The application of tests whose screens call AndroidInjection.inject: [injector] fills an
 * activity's injected fields, as the app's Dagger component does.
 */
class InjectingApplication : Application(), HasActivityInjector {
    var injector: (Activity) -> Unit = {}

    override fun activityInjector(): AndroidInjector<Activity> = AndroidInjector { injector(it) }
}
