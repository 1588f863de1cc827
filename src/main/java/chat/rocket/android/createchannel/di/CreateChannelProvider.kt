package chat.rocket.android.createchannel.di

import chat.rocket.android.createchannel.ui.CreateChannelFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of creating a channel. */
@Module
abstract class CreateChannelProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [CreateChannelModule::class])
    abstract fun provideCreateChannelFragment(): CreateChannelFragment
}
