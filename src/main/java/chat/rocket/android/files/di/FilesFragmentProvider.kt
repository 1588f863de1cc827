package chat.rocket.android.files.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.files.ui.FilesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the room's files. */
@Module
abstract class FilesFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [FilesFragmentModule::class])
    abstract fun provideFilesFragment(): FilesFragment
}
