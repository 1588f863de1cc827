/*
 * Binds the injected NewRepeatFragment as the RepeatView in fragment scope, so anything asking for
 * RepeatView receives that fragment.
 */
package chat.rocket.android.repeat.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.repeat.presentation.RepeatView
import chat.rocket.android.repeat.ui.NewRepeatFragment
import dagger.Module
import dagger.Provides

@Module
class RepeatFragmentModule {

    @Provides
    @PerFragment
    fun provideDirectoryView(frag: NewRepeatFragment): RepeatView {
        return frag
    }
}
