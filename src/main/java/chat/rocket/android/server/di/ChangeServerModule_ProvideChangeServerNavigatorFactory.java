/*
 * Builds the ChangeServerNavigator by passing the activity from its provider to the module's
 * provideChangeServerNavigator. get goes through provideInstance to the proxy method, which throws
 * when the module returns null. This class keeps no instance, so each get calls the module again
 * and makes a new navigator.
 */
package chat.rocket.android.server.di;

import chat.rocket.android.server.presentation.ChangeServerNavigator;
import chat.rocket.android.server.ui.ChangeServerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeServerModule_ProvideChangeServerNavigatorFactory implements Factory<ChangeServerNavigator> {
  private final ChangeServerModule module;

  private final Provider<ChangeServerActivity> activityProvider;

  public ChangeServerModule_ProvideChangeServerNavigatorFactory(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangeServerNavigator get() {
    return provideInstance(module, activityProvider);
  }

  public static ChangeServerNavigator provideInstance(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    // The activity is fetched from its provider on each call and is not stored.
    return proxyProvideChangeServerNavigator(module, activityProvider.get());
  }

  public static ChangeServerModule_ProvideChangeServerNavigatorFactory create(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    return new ChangeServerModule_ProvideChangeServerNavigatorFactory(module, activityProvider);
  }

  public static ChangeServerNavigator proxyProvideChangeServerNavigator(
      ChangeServerModule instance,
      ChangeServerActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideChangeServerNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
