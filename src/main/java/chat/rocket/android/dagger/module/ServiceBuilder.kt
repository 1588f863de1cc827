package chat.rocket.android.dagger.module

import chat.rocket.android.chatroom.service.MessageService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The services that inject themselves with AndroidInjection. */
@Module
abstract class ServiceBuilder {

    @ContributesAndroidInjector
    abstract fun bindMessageService(): MessageService
}
