/*
 * Dagger module that registers how UserDetailTwoFragment is injected. The binding puts the
 * subcomponent's Builder into the map of Fragment injector factories under UserDetailTwoFragment's
 * class, so a lookup for that class builds a new PerFragment-scoped subcomponent configured by
 * UserDetailsTwoFragmentModule.
 */
package chat.rocket.android.userdetails.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.userdetails.ui.UserDetailTwoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserDetailTwoFragmentProvider_ProvideUserDetailTwoFragment.UserDetailTwoFragmentSubcomponent.class)
public abstract class UserDetailTwoFragmentProvider_ProvideUserDetailTwoFragment {
  /**
   * Private constructor on an abstract class: the module is never instantiated, only its abstract
   * binding is read.
   */
  private UserDetailTwoFragmentProvider_ProvideUserDetailTwoFragment() {}

  /**
   * Lets the Builder serve as the factory for the fragment's class key; a second binding with the
   * same key would clash in the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(UserDetailTwoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      UserDetailTwoFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(
      modules = {UserDetailsTwoFragmentModule.class}
  )
  public interface UserDetailTwoFragmentSubcomponent extends AndroidInjector<UserDetailTwoFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<UserDetailTwoFragment> {}
  }
}
