/*
 * Supplies an AppLanguageView for injection by handing the current AuthenticationActivity to
 * AuthenticationModule.appLanguageView. get resolves the activity from its provider on each call
 * and goes through provideInstance to proxyAppLanguageView, so every path applies the same null
 * check. create and the constructor only store the module and the provider.
 */
package chat.rocket.android.authentication.di;

import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.core.behaviours.AppLanguageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_AppLanguageViewFactory implements Factory<AppLanguageView> {
  private final AuthenticationModule module;

  private final Provider<AuthenticationActivity> activityProvider;

  public AuthenticationModule_AppLanguageViewFactory(AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppLanguageView get() {
    return provideInstance(module, activityProvider);
  }

  public static AppLanguageView provideInstance(AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    return proxyAppLanguageView(module, activityProvider.get());
  }

  public static AuthenticationModule_AppLanguageViewFactory create(AuthenticationModule module,
      Provider<AuthenticationActivity> activityProvider) {
    return new AuthenticationModule_AppLanguageViewFactory(module, activityProvider);
  }

  public static AppLanguageView proxyAppLanguageView(AuthenticationModule instance,
      AuthenticationActivity activity) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not declared nullable and consumers expect a value.
    return Preconditions.checkNotNull(
        instance.appLanguageView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
