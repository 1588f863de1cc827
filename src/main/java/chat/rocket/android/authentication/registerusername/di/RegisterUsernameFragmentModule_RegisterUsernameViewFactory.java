/*
 * Builds the RegisterUsernameView on demand. Each get() takes the current fragment from its
 * provider, passes it through the module's registerUsernameView, and refuses a null result. The
 * static create, provideInstance and proxy methods let the same path run with or without a factory
 * instance.
 */
package chat.rocket.android.authentication.registerusername.di;

import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernameView;
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterUsernameFragmentModule_RegisterUsernameViewFactory implements Factory<RegisterUsernameView> {
  private final RegisterUsernameFragmentModule module;

  private final Provider<RegisterUsernameFragment> fragProvider;

  public RegisterUsernameFragmentModule_RegisterUsernameViewFactory(
      RegisterUsernameFragmentModule module,
      Provider<RegisterUsernameFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public RegisterUsernameView get() {
    // No instance is kept here; every call asks the provider and the module again.
    return provideInstance(module, fragProvider);
  }

  public static RegisterUsernameView provideInstance(
      RegisterUsernameFragmentModule module,
      Provider<RegisterUsernameFragment> fragProvider) {
    return proxyRegisterUsernameView(module, fragProvider.get());
  }

  public static RegisterUsernameFragmentModule_RegisterUsernameViewFactory create(
      RegisterUsernameFragmentModule module,
      Provider<RegisterUsernameFragment> fragProvider) {
    return new RegisterUsernameFragmentModule_RegisterUsernameViewFactory(module, fragProvider);
  }

  public static RegisterUsernameView proxyRegisterUsernameView(
      RegisterUsernameFragmentModule instance,
      RegisterUsernameFragment frag) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the presenter.
    return Preconditions.checkNotNull(
        instance.registerUsernameView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
