/*
 * Dagger factory that supplies an AppLanguageView by taking the activity from its provider and
 * passing it to the module's appLanguageView method. get delegates to provideInstance, which
 * delegates to the proxy; create only wraps the module and provider in a new factory.
 */
package chat.rocket.android.main.di;

import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.main.ui.NewMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_AppLanguageViewFactory
    implements Factory<AppLanguageView> {
  private final MainModule module;

  private final Provider<NewMainActivity> activityProvider;

  public MainModule_AppLanguageViewFactory(
      MainModule module,
      Provider<NewMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppLanguageView get() {
    return provideInstance(module, activityProvider);
  }

  public static AppLanguageView provideInstance(MainModule module,
      Provider<NewMainActivity> activityProvider) {
    // The activity provider is queried on every call, so no AppLanguageView instance is cached
    // here.
    return proxyAppLanguageView(module, activityProvider.get());
  }

  public static MainModule_AppLanguageViewFactory create(MainModule module,
      Provider<NewMainActivity> activityProvider) {
    return new MainModule_AppLanguageViewFactory(module, activityProvider);
  }

  public static AppLanguageView proxyAppLanguageView(MainModule instance,
      NewMainActivity activity) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive a null view.
    return Preconditions.checkNotNull(instance.appLanguageView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
