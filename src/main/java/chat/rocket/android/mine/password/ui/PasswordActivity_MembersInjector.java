/*
 * Sets the fragment DispatchingAndroidInjector on a PasswordActivity by writing straight to its
 * field, with the value taken from a provider at injection time. create wraps the provider, and
 * injectMembers resolves it once per call. The static setter can be used when the caller already
 * has the injector.
 */
package chat.rocket.android.mine.password.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public PasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new PasswordActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    // The provider is resolved on every injectMembers call, so injecting the same activity twice
    // assigns whatever the provider returns the second time.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(PasswordActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // This is a direct field write, so the field must be visible to this package. Any earlier
    // value is replaced.
    instance.fragmentDispatchingAndroidInjector =
        fragmentDispatchingAndroidInjector;
  }
}
