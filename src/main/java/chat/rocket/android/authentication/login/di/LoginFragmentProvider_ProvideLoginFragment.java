/*
 * Puts a subcomponent builder for LoginFragment into the map keyed by fragment class. A fragment
 * injector looked up by LoginFragment.class then builds a subcomponent that installs
 * LoginFragmentModule.
 */
package chat.rocket.android.authentication.login.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.login.ui.LoginFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentProvider_ProvideLoginFragment {
  /**
   * The module is never instantiated. Its only method is an abstract binding.
   */
  private LoginFragmentProvider_ProvideLoginFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Builder builder);

  /**
   * Each injected fragment gets its own subcomponent, so PerFragment bindings live as long as that
   * fragment's injection.
   */
  @PerFragment
  @Subcomponent(modules = {LoginFragmentModule.class})
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
