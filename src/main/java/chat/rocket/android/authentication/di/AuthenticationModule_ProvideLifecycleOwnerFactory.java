/*
 * Supplies the LifecycleOwner, which is the authentication activity itself. get fetches the
 * activity from its provider and passes it to provideLifecycleOwner, which returns it unchanged.
 * The CancelStrategy factory pairs this owner with the Job.
 */
package chat.rocket.android.authentication.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.authentication.ui.AuthenticationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final AuthenticationModule module;

  private final Provider<AuthenticationActivity> activityProvider;

  public AuthenticationModule_ProvideLifecycleOwnerFactory(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    // Nothing is stored here. The result is whatever activity the provider gives at this call.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static AuthenticationModule_ProvideLifecycleOwnerFactory create(
      AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    return new AuthenticationModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      AuthenticationModule instance,
      AuthenticationActivity activity) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
