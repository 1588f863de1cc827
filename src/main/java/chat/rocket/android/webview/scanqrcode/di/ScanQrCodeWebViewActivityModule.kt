/*
 * Supplies Dagger bindings scoped to one ScanQrCodeWebViewActivity instance: the activity acts as
 * both LifecycleOwner and GroupDetailContact.View, and that owner plus a single Job build the
 * CancelStrategy.
 */
package chat.rocket.android.webview.scanqrcode.di

import androidx.lifecycle.LifecycleOwner

import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.Job

@Module
class ScanQrCodeWebViewActivityModule {

    @PerActivity
    @Provides
    fun provideJob(): Job = Job()

    @PerActivity
    @Provides
    fun provideLifecycleOwner(activity: ScanQrCodeWebViewActivity): LifecycleOwner = activity

    @PerActivity
    @Provides
    fun provideView(activity: ScanQrCodeWebViewActivity): GroupDetailContact.View = activity

    /**
     * Both inputs are per-activity, so this strategy holds the same Job and owner that anything
     * else injected into this activity receives.
     */
    @PerActivity
    @Provides
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy {
        return CancelStrategy(owner, jobs)
    }
}
