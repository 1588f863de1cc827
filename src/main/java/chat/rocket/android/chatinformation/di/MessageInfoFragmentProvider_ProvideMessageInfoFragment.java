/*
 * Binds the injector factory for MessageInfoFragment into Dagger's map of fragment injectors,
 * keyed by the fragment's class, so the dispatching injector that MessageInfoActivity hands out
 * can find it. Each injection builds a new MessageInfoFragmentSubcomponent with
 * MessageInfoFragmentModule, and PerFragment makes its scoped bindings last as long as that one
 * fragment.
 */
package chat.rocket.android.chatinformation.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatinformation.ui.MessageInfoFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent.class)
public abstract class MessageInfoFragmentProvider_ProvideMessageInfoFragment {
  private MessageInfoFragmentProvider_ProvideMessageInfoFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MessageInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MessageInfoFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {MessageInfoFragmentModule.class})
  public interface MessageInfoFragmentSubcomponent extends AndroidInjector<MessageInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageInfoFragment> {}
  }
}
