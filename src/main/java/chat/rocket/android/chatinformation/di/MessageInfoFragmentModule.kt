/*
 * Supplies the message info fragment's per-fragment objects. The fragment itself serves as both
 * the view and the lifecycle owner. A fresh Job is combined with that owner into the
 * CancelStrategy that ties coroutines to the fragment.
 */
package chat.rocket.android.chatinformation.di

import androidx.lifecycle.LifecycleOwner
import chat.rocket.android.chatinformation.presentation.MessageInfoView
import chat.rocket.android.chatinformation.ui.MessageInfoFragment
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/** A message's information (who has read it); the coroutines follow the fragment. */
@Module
class MessageInfoFragmentModule {

    @Provides
    @PerFragment
    fun messageInfoView(frag: MessageInfoFragment): MessageInfoView = frag

    @Provides
    @PerFragment
    fun provideJob(): Job = Job()

    @Provides
    @PerFragment
    fun provideLifecycleOwner(frag: MessageInfoFragment): LifecycleOwner = frag

    @Provides
    @PerFragment
    fun provideCancelStrategy(owner: LifecycleOwner, jobs: Job): CancelStrategy =
        CancelStrategy(owner, jobs)
}
