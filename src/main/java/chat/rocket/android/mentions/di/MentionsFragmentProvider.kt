package chat.rocket.android.mentions.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.mentions.ui.MentionsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the messages that mention the user. */
@Module
abstract class MentionsFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [MentionsFragmentModule::class])
    abstract fun provideMentionsFragment(): MentionsFragment
}
