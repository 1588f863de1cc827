/*
 * Supplies the BasicAuthenticatorInterceptor from AppModule as a Dagger Factory. It keeps the
 * module with providers for the get and save basic-auth interactors, resolves both when get()
 * runs, and passes them to provideBasicAuthenticatorInterceptor through the static proxy. Every
 * call builds a new interceptor. AppModule marks the binding @Singleton, and the singleton
 * OkHttpClient built from it holds one instance.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.server.domain.GetBasicAuthInteractor;
import chat.rocket.android.server.domain.SaveBasicAuthInteractor;
import chat.rocket.android.util.BasicAuthenticatorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBasicAuthenticatorInterceptorFactory implements Factory<BasicAuthenticatorInterceptor> {
  private final AppModule module;

  /**
   * Resolved only inside get(), together with the save-side provider below.
   */
  private final Provider<GetBasicAuthInteractor> getBasicAuthInteractorProvider;

  private final Provider<SaveBasicAuthInteractor> saveBasicAuthInteractorProvider;

  public AppModule_ProvideBasicAuthenticatorInterceptorFactory(
      AppModule module,
      Provider<GetBasicAuthInteractor> getBasicAuthInteractorProvider,
      Provider<SaveBasicAuthInteractor> saveBasicAuthInteractorProvider) {
    this.module = module;
    this.getBasicAuthInteractorProvider = getBasicAuthInteractorProvider;
    this.saveBasicAuthInteractorProvider = saveBasicAuthInteractorProvider;
  }

  @Override
  public BasicAuthenticatorInterceptor get() {
    return provideInstance(module, getBasicAuthInteractorProvider, saveBasicAuthInteractorProvider);
  }

  public static BasicAuthenticatorInterceptor provideInstance(
      AppModule module,
      Provider<GetBasicAuthInteractor> getBasicAuthInteractorProvider,
      Provider<SaveBasicAuthInteractor> saveBasicAuthInteractorProvider) {
    // The get interactor is resolved before the save interactor, in the order the module method
    // declares them.
    return proxyProvideBasicAuthenticatorInterceptor(
        module,
        getBasicAuthInteractorProvider.get(),
        saveBasicAuthInteractorProvider.get());
  }

  /**
   * Wraps the module and the two providers without resolving anything; the interactors are first
   * requested on get().
   */
  public static AppModule_ProvideBasicAuthenticatorInterceptorFactory create(
      AppModule module,
      Provider<GetBasicAuthInteractor> getBasicAuthInteractorProvider,
      Provider<SaveBasicAuthInteractor> saveBasicAuthInteractorProvider) {
    return new AppModule_ProvideBasicAuthenticatorInterceptorFactory(
        module,
        getBasicAuthInteractorProvider,
        saveBasicAuthInteractorProvider);
  }

  public static BasicAuthenticatorInterceptor proxyProvideBasicAuthenticatorInterceptor(
      AppModule instance,
      GetBasicAuthInteractor getBasicAuthInteractor,
      SaveBasicAuthInteractor saveBasicAuthInteractor) {
    // A null interceptor from the module raises a NullPointerException with this message instead
    // of being added to the client.
    return Preconditions.checkNotNull(
        instance.provideBasicAuthenticatorInterceptor(getBasicAuthInteractor, saveBasicAuthInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
