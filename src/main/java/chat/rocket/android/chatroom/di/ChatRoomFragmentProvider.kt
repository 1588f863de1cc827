/*
 * Registers ChatRoomFragment for injection by a @PerFragment subcomponent that installs
 * ChatRoomFragmentModule, so the fragment receives that module's bindings.
 */
package chat.rocket.android.chatroom.di

import chat.rocket.android.chatroom.ui.ChatRoomFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the chat room fragment. */
@Module
abstract class ChatRoomFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ChatRoomFragmentModule::class])
    abstract fun provideChatRoomFragment(): ChatRoomFragment
}
