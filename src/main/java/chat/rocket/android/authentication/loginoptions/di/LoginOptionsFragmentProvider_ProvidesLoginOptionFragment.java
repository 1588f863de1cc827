/*
 * Registers how a LoginOptionsFragment gets injected. The subcomponent's builder goes into a map
 * keyed by the fragment class. AndroidSupportInjection.inject, called from the fragment's
 * onCreate, looks the class up there, seeds the builder with the fragment, and injects it using
 * LoginOptionsFragmentModule.
 */
package chat.rocket.android.authentication.loginoptions.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent.class)
public abstract class LoginOptionsFragmentProvider_ProvidesLoginOptionFragment {
  /**
   * The class holds only declarations, and no instance of it can be made.
   */
  private LoginOptionsFragmentProvider_ProvidesLoginOptionFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginOptionsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginOptionsFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {LoginOptionsFragmentModule.class})
  public interface LoginOptionsFragmentSubcomponent extends AndroidInjector<LoginOptionsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginOptionsFragment> {}
  }
}
