/*
 * Dagger module that registers the injector for ProfileFragment. It declares a PerFragment
 * subcomponent that uses ProfileFragmentModule, and binds that subcomponent's builder into the
 * fragment-injector map under the ProfileFragment class key. A dispatching fragment injector finds
 * the builder by that key and injects the fragment. The private constructor prevents instances.
 */
package chat.rocket.android.profile.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.profile.ui.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileFragmentProvider_ProvideProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class ProfileFragmentProvider_ProvideProfileFragment {
  private ProfileFragmentProvider_ProvideProfileFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ProfileFragmentModule.class})
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
