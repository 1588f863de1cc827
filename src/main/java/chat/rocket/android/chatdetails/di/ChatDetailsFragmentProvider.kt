/*
 * Declares the injector for ChatDetailsFragment. Its subcomponent is per-fragment scoped and built
 * from ChatDetailsFragmentModule, so each fragment gets its own scoped bindings.
 */
package chat.rocket.android.chatdetails.di

import chat.rocket.android.chatdetails.ui.ChatDetailsFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the chat details fragment. */
@Module
abstract class ChatDetailsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ChatDetailsFragmentModule::class])
    abstract fun providesChatDetailsFragment(): ChatDetailsFragment
}
