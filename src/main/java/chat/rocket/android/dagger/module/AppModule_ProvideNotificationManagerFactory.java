/*
 * Turns AppModule's provideNotificationManager into a Factory: get takes the Application from its
 * provider, passes it to the module method and throws if the module returns null. provideInstance
 * and the proxy method reach the same call without a factory instance, for callers that hold a
 * provider or an already resolved Application.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideNotificationManagerFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Nothing is cached here, so every get asks the provider again and calls the module method
    // again.
    return provideInstance(module, contextProvider);
  }

  public static NotificationManager provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    return proxyProvideNotificationManager(module, contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager proxyProvideNotificationManager(
      AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
