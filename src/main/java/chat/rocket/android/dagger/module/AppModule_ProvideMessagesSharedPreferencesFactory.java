/*
 * Supplies a SharedPreferences instance from AppModule.provideMessagesSharedPreferences, given the
 * Application from contextProvider. get() resolves the Application on every call and forwards it;
 * the static proxy calls the module and throws a NullPointerException if it returns null.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * It yields plain SharedPreferences, the same type the repository factories in this package take
 * from their prefsProvider, so which preferences they receive depends on how those providers are
 * wired.
 */
public final class AppModule_ProvideMessagesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideMessagesSharedPreferencesFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    return proxyProvideMessagesSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideMessagesSharedPreferencesFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideMessagesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideMessagesSharedPreferences(
      AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideMessagesSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
