package chat.rocket.android.dagger.module;

import chat.rocket.android.server.domain.GetCurrentServerInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * The current server may be unset (nobody has logged in yet), so the binding is nullable: unlike
 * the other module factories, a null from the module is passed on instead of rejected.
 */
public final class AppModule_ProvideCurrentServerFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<GetCurrentServerInteractor> currentServerInteractorProvider;

  public AppModule_ProvideCurrentServerFactory(
      AppModule module, Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    this.module = module;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideInstance(module, currentServerInteractorProvider);
  }

  @Nullable
  public static String provideInstance(
      AppModule module, Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    return proxyProvideCurrentServer(module, currentServerInteractorProvider.get());
  }

  public static AppModule_ProvideCurrentServerFactory create(
      AppModule module, Provider<GetCurrentServerInteractor> currentServerInteractorProvider) {
    return new AppModule_ProvideCurrentServerFactory(module, currentServerInteractorProvider);
  }

  @Nullable
  public static String proxyProvideCurrentServer(
      AppModule instance, GetCurrentServerInteractor currentServerInteractor) {
    return instance.provideCurrentServer(currentServerInteractor);
  }
}
