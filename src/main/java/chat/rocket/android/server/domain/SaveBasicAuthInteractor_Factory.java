/*
 * Builds SaveBasicAuthInteractor for Dagger. The BasicAuthRepository is read from its provider at
 * each provideInstance call rather than at create, so the factory does not hold a repository of
 * its own.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SaveBasicAuthInteractor from its BasicAuthRepository. Each get() builds a new one.
 */
public final class SaveBasicAuthInteractor_Factory implements Factory<SaveBasicAuthInteractor> {
  private final Provider<BasicAuthRepository> repositoryProvider;

  public SaveBasicAuthInteractor_Factory(
      Provider<BasicAuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveBasicAuthInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static SaveBasicAuthInteractor provideInstance(
      Provider<BasicAuthRepository> repositoryProvider) {
    return new SaveBasicAuthInteractor(repositoryProvider.get());
  }

  public static SaveBasicAuthInteractor_Factory create(
      Provider<BasicAuthRepository> repositoryProvider) {
    return new SaveBasicAuthInteractor_Factory(repositoryProvider);
  }

  /**
   * Wraps a BasicAuthRepository the caller has already resolved; no provider is read.
   */
  public static SaveBasicAuthInteractor newSaveBasicAuthInteractor(
      BasicAuthRepository repository) {
    return new SaveBasicAuthInteractor(repository);
  }
}
