/*
 * Supplies the main screen's objects from NewMainActivity: its navigator, the activity as
 * AppLanguageView and as LifecycleOwner, a Job, and a CancelStrategy built from that owner and
 * Job. The navigator, AppLanguageView and Job are per activity. The owner and CancelStrategy are
 * made anew on each request.
 */
package chat.rocket.android.main.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.main.ui.NewMainActivity
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** The main screen with its tabs. */
@Module
class MainModule {

    @Provides
    @PerActivity
    fun provideMainNavigator(activity: NewMainActivity) = MainNavigator(activity)

    @Provides
    @PerActivity
    fun appLanguageView(activity: NewMainActivity): AppLanguageView = activity

    @Provides
    @PerActivity
    fun provideJob(): Job = Job()

    @Provides
    fun provideLifecycleOwner(activity: NewMainActivity): LifecycleOwner = activity

    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
