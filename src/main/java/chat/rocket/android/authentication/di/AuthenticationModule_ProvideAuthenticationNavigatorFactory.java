/*
 * Supplies the AuthenticationNavigator. At each get it asks the activity provider for the activity
 * and passes it to the module's provideAuthenticationNavigator. The constructor and create hold
 * the module and the provider. provideInstance and the proxy are static, so they can also be
 * called without an instance.
 */
package chat.rocket.android.authentication.di;

import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.authentication.ui.AuthenticationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationNavigatorFactory implements Factory<AuthenticationNavigator> {
  private final AuthenticationModule module;

  private final Provider<AuthenticationActivity> activityProvider;

  public AuthenticationModule_ProvideAuthenticationNavigatorFactory(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AuthenticationNavigator get() {
    // Each get builds a new navigator. Any reuse across calls comes from whatever wraps this
    // factory, not from this class.
    return provideInstance(module, activityProvider);
  }

  public static AuthenticationNavigator provideInstance(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    return proxyProvideAuthenticationNavigator(module, activityProvider.get());
  }

  public static AuthenticationModule_ProvideAuthenticationNavigatorFactory create(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    return new AuthenticationModule_ProvideAuthenticationNavigatorFactory(module, activityProvider);
  }

  /**
   * The Kotlin method's return type is non-null, but the check still runs. A null result throws
   * NullPointerException with this message instead of being handed on.
   */
  public static AuthenticationNavigator proxyProvideAuthenticationNavigator(
      AuthenticationModule instance,
      AuthenticationActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
