/*
 * Registers WorkSpaceFragment with Dagger's Android injector in fragment scope, so its injection
 * uses the View and LifecycleOwner bindings from WorkspaceFragmentModule.
 */
package chat.rocket.android.workspace.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.workspace.ui.WorkSpaceFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Provides WorkSpace fragment injection.
 */
@Module
abstract class WorkspaceProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [WorkspaceFragmentModule::class])
    abstract fun provideWorkSpaceFragment(): WorkSpaceFragment
}
