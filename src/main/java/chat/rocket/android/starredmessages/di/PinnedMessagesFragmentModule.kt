package chat.rocket.android.starredmessages.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.starredmessages.presentation.PinnedMessagesView
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment
import dagger.Module
import dagger.Provides

/** A room's starred messages (the module kept the name of the pinned messages it came from). */
@Module
class PinnedMessagesFragmentModule {

    @Provides
    @PerFragment
    fun providePinnedMessagesView(frag: StarredMessagesFragment): PinnedMessagesView = frag
}
