/*
 * Has Dagger generate an injector subcomponent for StarredMessagesFragment, scoped @PerFragment.
 * The subcomponent carries PinnedMessagesFragmentModule, which binds the fragment as its own
 * PinnedMessagesView.
 */
package chat.rocket.android.starredmessages.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of a room's starred messages fragment. */
@Module
abstract class PinnedMessagesFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [PinnedMessagesFragmentModule::class])
    abstract fun providePinnedMessageFragment(): StarredMessagesFragment
}
