/*
 * Binds GroupManageFragment as the GroupDetailContact.View in its fragment-scoped component, so
 * anything there that requests that view gets the fragment instance.
 */
package chat.rocket.android.chatrooms.di

import chat.rocket.android.chatrooms.ui.GroupManageFragment
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

@Module
class GroupManageFragmentModule {

    @PerFragment
    @Provides
    fun provideFavoriteMessagesView(frag: GroupManageFragment): GroupDetailContact.View {
        return frag
    }

}
