/*
 * Builds the Moshi instance through AppModule.provideMoshi, giving it a PlatformLogger and the
 * GetCurrentServerInteractor. provideInstance resolves the logger first and the interactor second
 * on each get(). The static proxy then calls the module and turns a null result into a
 * NullPointerException. Only the module and two providers are stored, so every get() goes back to
 * the module.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.common.util.PlatformLogger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  private final Provider<PlatformLogger> loggerProvider;

  /**
   * The interactor object is passed, not a server string, so this factory never reads the current
   * server itself.
   */
  private final Provider<GetCurrentServerInteractor> currentServerInteractorProvider;

  public AppModule_ProvideMoshiFactory(
      AppModule module,
      Provider<PlatformLogger> loggerProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
  }

  @Override
  public Moshi get() {
    return provideInstance(module, loggerProvider, currentServerInteractorProvider);
  }

  public static Moshi provideInstance(
      AppModule module,
      Provider<PlatformLogger> loggerProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    return proxyProvideMoshi(module, loggerProvider.get(), currentServerInteractorProvider.get());
  }

  public static AppModule_ProvideMoshiFactory create(
      AppModule module,
      Provider<PlatformLogger> loggerProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    return new AppModule_ProvideMoshiFactory(
        module,
        loggerProvider,
        currentServerInteractorProvider);
  }

  public static Moshi proxyProvideMoshi(
      AppModule instance,
      PlatformLogger logger,
      GetCurrentServerInteractor currentServerInteractor) {
    // The null check applies only to the Moshi the module returns; the logger and interactor are
    // passed on as the providers yield them.
    return Preconditions.checkNotNull(
        instance.provideMoshi(logger, currentServerInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
