/*
 * Registers MentionsFragment for injection. The subcomponent builder is bound into the fragment
 * injector map under the MentionsFragment class key. The @PerFragment subcomponent installs
 * MentionsFragmentModule, so the fragment serves as its own MentionsView.
 */
package chat.rocket.android.mentions.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.mentions.ui.MentionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.class)
public abstract class MentionsFragmentProvider_ProvideMentionsFragment {
  private MentionsFragmentProvider_ProvideMentionsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MentionsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MentionsFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {MentionsFragmentModule.class})
  public interface MentionsFragmentSubcomponent extends AndroidInjector<MentionsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MentionsFragment> {}
  }
}
