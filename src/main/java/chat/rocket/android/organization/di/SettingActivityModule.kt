/*
 * Dagger module for SettingActivity, built like the SetStatusActivity module but also exposing the
 * activity as SettingContact.View. All bindings are @PerActivity, so within one activity component
 * the Job, LifecycleOwner and CancelStrategy are each created once and shared.
 */
package chat.rocket.android.organization.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatrooms.presentation.SettingContact
import chat.rocket.android.chatrooms.ui.SettingActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class SettingActivityModule {

    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    @PerActivity
    fun provideLifecycleOwner(activity: SettingActivity): LifecycleOwner {
        return activity
    }

    @Provides
    @PerActivity
    fun provideView(activity: SettingActivity): SettingContact.View {
        // Returns the same instance as provideLifecycleOwner, so the activity is both lifecycle
        // owner and view.
        return activity
    }

    @Provides
    @PerActivity
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
