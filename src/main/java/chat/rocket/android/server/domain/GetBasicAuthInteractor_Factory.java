/*
 * Builds GetBasicAuthInteractor for Dagger from a BasicAuthRepository provider. get() and
 * provideInstance share one path, and the provider is read once for each interactor built.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetBasicAuthInteractor from its BasicAuthRepository. Each get() builds a new one.
 */
public final class GetBasicAuthInteractor_Factory implements Factory<GetBasicAuthInteractor> {
  private final Provider<BasicAuthRepository> repositoryProvider;

  public GetBasicAuthInteractor_Factory(
      Provider<BasicAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBasicAuthInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static GetBasicAuthInteractor provideInstance(
      Provider<BasicAuthRepository> repositoryProvider) {
    return new GetBasicAuthInteractor(repositoryProvider.get());
  }

  public static GetBasicAuthInteractor_Factory create(
      Provider<BasicAuthRepository> repositoryProvider) {
    return new GetBasicAuthInteractor_Factory(repositoryProvider);
  }

  /**
   * For callers holding a BasicAuthRepository already: wraps it without going through a provider.
   */
  public static GetBasicAuthInteractor newGetBasicAuthInteractor(
      BasicAuthRepository repository) {
    return new GetBasicAuthInteractor(repository);
  }
}
