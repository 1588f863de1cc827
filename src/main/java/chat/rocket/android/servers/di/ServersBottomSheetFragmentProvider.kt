package chat.rocket.android.servers.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.servers.ui.ServersBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the list of servers and accounts. */
@Module
abstract class ServersBottomSheetFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [ServersBottomSheetFragmentModule::class])
    abstract fun provideServersBottomSheetFragment(): ServersBottomSheetFragment
}
