package chat.rocket.android.createchannel.di

import chat.rocket.android.createchannel.presentation.CreateChannelView
import chat.rocket.android.createchannel.ui.CreateChannelFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

/** Creating a channel: the fragment is its own view. */
@Module
class CreateChannelModule {

    @Provides
    @PerFragment
    fun createChannelView(frag: CreateChannelFragment): CreateChannelView = frag
}
