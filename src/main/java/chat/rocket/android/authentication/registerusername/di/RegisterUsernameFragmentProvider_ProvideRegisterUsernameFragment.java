/*
 * Registers how a RegisterUsernameFragment is injected. A per-fragment subcomponent is built with
 * the fragment itself, and its builder is bound into the map of injector factories keyed by
 * fragment class, which is where AndroidSupportInjection.inject looks it up.
 */
package chat.rocket.android.authentication.registerusername.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent.class)
public abstract class RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment {
  private RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(RegisterUsernameFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RegisterUsernameFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {RegisterUsernameFragmentModule.class})
  public interface RegisterUsernameFragmentSubcomponent extends AndroidInjector<RegisterUsernameFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterUsernameFragment> {}
  }
}
