/*
 * Supplies the LoginView by handing the fragment from its provider to loginView. That method
 * returns the fragment itself, so the view LoginPresenter talks to and the fragment are one
 * object.
 */
package chat.rocket.android.authentication.login.di;

import chat.rocket.android.authentication.login.presentation.LoginView;
import chat.rocket.android.authentication.login.ui.LoginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_LoginViewFactory implements Factory<LoginView> {
  private final LoginFragmentModule module;

  private final Provider<LoginFragment> fragProvider;

  public LoginFragmentModule_LoginViewFactory(
      LoginFragmentModule module,
      Provider<LoginFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LoginView get() {
    return provideInstance(module, fragProvider);
  }

  public static LoginView provideInstance(
      LoginFragmentModule module,
      Provider<LoginFragment> fragProvider) {
    // The fragment is fetched on every call. This class keeps no instance of its own.
    return proxyLoginView(module, fragProvider.get());
  }

  public static LoginFragmentModule_LoginViewFactory create(
      LoginFragmentModule module,
      Provider<LoginFragment> fragProvider) {
    return new LoginFragmentModule_LoginViewFactory(module, fragProvider);
  }

  public static LoginView proxyLoginView(LoginFragmentModule instance, LoginFragment frag) {
    // A null from loginView becomes a NullPointerException here rather than reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.loginView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
