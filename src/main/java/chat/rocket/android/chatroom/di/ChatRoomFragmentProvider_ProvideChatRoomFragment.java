/*
 * Declares the subcomponent that injects ChatRoomFragment and maps its builder under the
 * fragment's FragmentKey, so dagger.android finds the injector by the fragment's class. The
 * subcomponent carries @PerFragment and installs ChatRoomFragmentModule, so each injection gets
 * its own scoped view, UserDao, interactor and mapper. The private constructor keeps the module
 * from being instantiated.
 */
package chat.rocket.android.chatroom.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatroom.ui.ChatRoomFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.class)
public abstract class ChatRoomFragmentProvider_ProvideChatRoomFragment {
  private ChatRoomFragmentProvider_ProvideChatRoomFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChatRoomFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChatRoomFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ChatRoomFragmentModule.class})
  public interface ChatRoomFragmentSubcomponent extends AndroidInjector<ChatRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatRoomFragment> {}
  }
}
