/*
 * Produces the LoginOptionsView by asking the fragment provider for the fragment and passing it
 * through LoginOptionsFragmentModule.loginOptionsView, which returns that same fragment. Both get
 * and provideInstance lead to proxyLoginOptionsView, where a null result becomes a
 * NullPointerException carrying the given message.
 */
package chat.rocket.android.authentication.loginoptions.di;

import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsView;
import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginOptionsFragmentModule_LoginOptionsViewFactory implements Factory<LoginOptionsView> {
  private final LoginOptionsFragmentModule module;

  private final Provider<LoginOptionsFragment> fragProvider;

  public LoginOptionsFragmentModule_LoginOptionsViewFactory(
      LoginOptionsFragmentModule module,
      Provider<LoginOptionsFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public LoginOptionsView get() {
    return provideInstance(module, fragProvider);
  }

  public static LoginOptionsView provideInstance(
      LoginOptionsFragmentModule module,
      Provider<LoginOptionsFragment> fragProvider) {
    // Looks the fragment up anew on each get; this class keeps no earlier result.
    return proxyLoginOptionsView(module, fragProvider.get());
  }

  public static LoginOptionsFragmentModule_LoginOptionsViewFactory create(
      LoginOptionsFragmentModule module,
      Provider<LoginOptionsFragment> fragProvider) {
    return new LoginOptionsFragmentModule_LoginOptionsViewFactory(module, fragProvider);
  }

  public static LoginOptionsView proxyLoginOptionsView(
      LoginOptionsFragmentModule instance,
      LoginOptionsFragment frag) {
    // The module method is declared non-null, so this check stops a null from going on into the
    // graph.
    return Preconditions.checkNotNull(
        instance.loginOptionsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
