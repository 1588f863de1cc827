/*
 * Registers how a SignupFragment gets injected through Dagger Android. It declares a per-fragment
 * subcomponent built from SignupFragmentModule and places that subcomponent's builder in the
 * fragment injector-factory map.
 */
package chat.rocket.android.authentication.signup.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.signup.ui.SignupFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
    SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent.class
  }
)
public abstract class SignUpFragmentProvider_ProvideSignupFragment {
  // The constructor is private, so the class cannot be instantiated or extended; Dagger only reads
  // its declarations.
  private SignUpFragmentProvider_ProvideSignupFragment() {}

  // Makes the subcomponent builder the injector factory stored under the SignupFragment key, so
  // each injection of that fragment builds a new subcomponent.
  @Binds
  @IntoMap
  @FragmentKey(SignupFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SignupFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SignupFragmentModule.class)
  @PerFragment
  public interface SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignupFragment> {}
  }
}
