/*
 * Declares one injector method, from which Dagger derives a ChatRoomsFragment subcomponent built
 * with ChatRoomsFragmentModule.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.chatrooms.ui.ChatRoomsFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the chat list fragment. */
@Module
abstract class ChatRoomsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ChatRoomsFragmentModule::class])
    abstract fun provideChatRoomsFragment(): ChatRoomsFragment
}
