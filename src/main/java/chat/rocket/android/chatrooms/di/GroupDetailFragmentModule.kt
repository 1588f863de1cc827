/*
 * Binds GroupDetailFragment as the GroupDetailContact.View in its fragment-scoped component, so
 * anything there that asks for that view receives the fragment itself.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.chatrooms.ui.GroupDetailFragment
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

@Module
class GroupDetailFragmentModule {

    @PerFragment
    @Provides
    fun provideFavoriteMessagesView(frag: GroupDetailFragment): GroupDetailContact.View {
        return frag
    }

}
