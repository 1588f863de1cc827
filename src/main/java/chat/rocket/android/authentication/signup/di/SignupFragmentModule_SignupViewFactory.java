/*
 * Supplies the SignupView binding from SignupFragmentModule to Dagger. Each get() takes the
 * fragment from fragProvider, passes it to the module's signupView and returns the result, so the
 * view handed out is the fragment object itself. The factory caches nothing between calls, and
 * create is only the constructor in static form.
 */
package chat.rocket.android.authentication.signup.di;

import chat.rocket.android.authentication.signup.presentation.SignupView;
import chat.rocket.android.authentication.signup.ui.SignupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFragmentModule_SignupViewFactory implements Factory<SignupView> {
  private final SignupFragmentModule module;

  private final Provider<SignupFragment> fragProvider;

  public SignupFragmentModule_SignupViewFactory(
      SignupFragmentModule module,
      Provider<SignupFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public SignupView get() {
    return provideInstance(module, fragProvider);
  }

  public static SignupView provideInstance(
      SignupFragmentModule module,
      Provider<SignupFragment> fragProvider) {
    return proxySignupView(module, fragProvider.get());
  }

  public static SignupFragmentModule_SignupViewFactory create(
      SignupFragmentModule module,
      Provider<SignupFragment> fragProvider) {
    return new SignupFragmentModule_SignupViewFactory(module, fragProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module's method returns
   * null.
   */
  public static SignupView proxySignupView(SignupFragmentModule instance, SignupFragment frag) {
    return Preconditions.checkNotNull(
        instance.signupView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
