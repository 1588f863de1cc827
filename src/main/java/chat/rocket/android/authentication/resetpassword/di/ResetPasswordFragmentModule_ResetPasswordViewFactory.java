/*
 * Provides the ResetPasswordView for the password reset presenter. Each get() takes the fragment
 * from its provider, passes it through the module's resetPasswordView, and rejects a null result.
 * The static create, provideInstance and proxy methods run the same path with or without a factory
 * instance.
 */
package chat.rocket.android.authentication.resetpassword.di;

import chat.rocket.android.authentication.resetpassword.presentation.ResetPasswordView;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordFragmentModule_ResetPasswordViewFactory implements Factory<ResetPasswordView> {
  private final ResetPasswordFragmentModule module;

  private final Provider<ResetPasswordFragment> fragProvider;

  public ResetPasswordFragmentModule_ResetPasswordViewFactory(
      ResetPasswordFragmentModule module,
      Provider<ResetPasswordFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ResetPasswordView get() {
    return provideInstance(module, fragProvider);
  }

  public static ResetPasswordView provideInstance(
      ResetPasswordFragmentModule module,
      Provider<ResetPasswordFragment> fragProvider) {
    // Nothing is cached here; the fragment provider and the module are consulted on every call.
    return proxyResetPasswordView(module, fragProvider.get());
  }

  public static ResetPasswordFragmentModule_ResetPasswordViewFactory create(
      ResetPasswordFragmentModule module,
      Provider<ResetPasswordFragment> fragProvider) {
    return new ResetPasswordFragmentModule_ResetPasswordViewFactory(module, fragProvider);
  }

  public static ResetPasswordView proxyResetPasswordView(
      ResetPasswordFragmentModule instance,
      ResetPasswordFragment frag) {
    // A null from the module becomes a NullPointerException with this message, so the presenter
    // never receives a null view.
    return Preconditions.checkNotNull(
        instance.resetPasswordView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
