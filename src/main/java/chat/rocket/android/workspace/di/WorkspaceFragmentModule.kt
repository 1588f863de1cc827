/*
 * Provides, in fragment scope, the WorkSpaceFragment itself both as the contract's View and as the
 * LifecycleOwner, so anything asking for either receives that same fragment.
 */
package chat.rocket.android.workspace.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.workspace.presentation.WorkspaceContract
import chat.rocket.android.workspace.ui.WorkSpaceFragment

import dagger.Module
import dagger.Provides

/**
 * WorkSpace fragment module for injection.
 */
@Module
class WorkspaceFragmentModule {

    @PerFragment
    @Provides
    fun settingsView(frag: WorkSpaceFragment) = frag as WorkspaceContract.View

    @PerFragment
    @Provides
    fun settingsLifecycleOwner(fragment: WorkSpaceFragment): LifecycleOwner = fragment

}
