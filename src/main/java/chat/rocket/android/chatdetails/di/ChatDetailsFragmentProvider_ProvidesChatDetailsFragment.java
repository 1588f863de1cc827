/*
 * Wires ChatDetailsFragment into fragment injection. A per-fragment subcomponent built from
 * ChatDetailsFragmentModule injects the fragment. Its builder is bound into the multibound map of
 * injector factories, keyed by ChatDetailsFragment's class, so injecting a fragment looks up its
 * class there.
 */
package chat.rocket.android.chatdetails.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatdetails.ui.ChatDetailsFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.class)
public abstract class ChatDetailsFragmentProvider_ProvidesChatDetailsFragment {
  /**
   * The private constructor keeps the module from being instantiated; it only carries bindings.
   */
  private ChatDetailsFragmentProvider_ProvidesChatDetailsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChatDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ChatDetailsFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ChatDetailsFragmentModule.class})
  public interface ChatDetailsFragmentSubcomponent extends AndroidInjector<ChatDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatDetailsFragment> {}
  }
}
