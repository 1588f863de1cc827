package chat.rocket.android.dagger.module

import chat.rocket.android.push.DeleteReceiver
import chat.rocket.android.push.DirectReplyReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The broadcast receivers of the notifications, which inject themselves with AndroidInjection. */
@Module
abstract class ReceiverBuilder {

    @ContributesAndroidInjector
    abstract fun bindDeleteReceiver(): DeleteReceiver

    @ContributesAndroidInjector
    abstract fun bindDirectReplyReceiver(): DirectReplyReceiver
}
