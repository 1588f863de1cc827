/*
 * Registers the chat list's injector. The builder of ChatRoomsFragmentSubcomponent is bound into
 * the map of fragment injector factories under the key ChatRoomsFragment.class. Injecting that
 * fragment therefore looks up this entry and builds a subcomponent with ChatRoomsFragmentModule.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatrooms.ui.ChatRoomsFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatRoomsFragmentProvider_ProvideChatRoomsFragment.ChatRoomsFragmentSubcomponent.class)
public abstract class ChatRoomsFragmentProvider_ProvideChatRoomsFragment {
  /**
   * Private constructor: the class only carries bindings and is never instantiated.
   */
  private ChatRoomsFragmentProvider_ProvideChatRoomsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChatRoomsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChatRoomsFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ChatRoomsFragmentModule.class})
  public interface ChatRoomsFragmentSubcomponent extends AndroidInjector<ChatRoomsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatRoomsFragment> {}
  }
}
