/*
 * Registers a per-fragment Dagger injector for MessageInfoFragment, built with
 * MessageInfoFragmentModule, which the fragment receives when it calls
 * AndroidSupportInjection.inject in onAttach.
 */
package chat.rocket.android.chatinformation.di

import chat.rocket.android.chatinformation.ui.MessageInfoFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the message information fragment. */
@Module
abstract class MessageInfoFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [MessageInfoFragmentModule::class])
    abstract fun provideMessageInfoFragment(): MessageInfoFragment
}
