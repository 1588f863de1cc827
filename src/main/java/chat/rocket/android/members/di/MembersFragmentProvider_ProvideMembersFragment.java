/*
 * Registers how MembersFragment is injected. The subcomponent's builder goes into the fragment
 * injector map under the MembersFragment class key. The @PerFragment subcomponent installs
 * MembersFragmentModule, so the fragment is bound as its own MembersView.
 */
package chat.rocket.android.members.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.members.ui.MembersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.class)
public abstract class MembersFragmentProvider_ProvideMembersFragment {
  /**
   * Private constructor: the class only holds bindings and is never instantiated.
   */
  private MembersFragmentProvider_ProvideMembersFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MembersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MembersFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {MembersFragmentModule.class})
  public interface MembersFragmentSubcomponent extends AndroidInjector<MembersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MembersFragment> {}
  }
}
