/*
 * Dagger factory that supplies a MainNavigator by taking the activity from its provider and
 * passing it to the module's provideMainNavigator method. get delegates to provideInstance and
 * then to the proxy, and create only builds a factory around the given module and provider.
 */
package chat.rocket.android.main.di;

import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.main.ui.NewMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainNavigatorFactory
    implements Factory<MainNavigator> {
  private final MainModule module;

  private final Provider<NewMainActivity> activityProvider;

  public MainModule_ProvideMainNavigatorFactory(
      MainModule module,
      Provider<NewMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainNavigator get() {
    return provideInstance(module, activityProvider);
  }

  public static MainNavigator provideInstance(MainModule module,
      Provider<NewMainActivity> activityProvider) {
    // The activity is fetched from the provider on every call, so each get may build a new
    // navigator.
    return proxyProvideMainNavigator(module, activityProvider.get());
  }

  public static MainModule_ProvideMainNavigatorFactory create(
      MainModule module, Provider<NewMainActivity> activityProvider) {
    return new MainModule_ProvideMainNavigatorFactory(module, activityProvider);
  }

  public static MainNavigator proxyProvideMainNavigator(MainModule instance,
      NewMainActivity activity) {
    // A null navigator from the module triggers a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideMainNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
