package chat.rocket.android.mine.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.mine.presentation.MineView
import chat.rocket.android.mine.ui.MineFragment
import dagger.Module
import dagger.Provides

/** The Me tab (it replaced the settings fragment and kept its binding names). */
@Module
class MineFragmentModule {

    @Provides
    @PerFragment
    fun settingsView(frag: MineFragment): MineView = frag

    @Provides
    @PerFragment
    fun settingsLifecycleOwner(fragment: MineFragment): LifecycleOwner = fragment
}
