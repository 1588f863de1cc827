/*
 * Builds GetAccountsInteractor for Dagger. The AccountsRepository is read from repositoryProvider
 * only when get() runs provideInstance, never in the constructor or in create, so the factory can
 * be made before the repository is available.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetAccountsInteractor from its AccountsRepository. Each get() builds a new one.
 */
public final class GetAccountsInteractor_Factory implements Factory<GetAccountsInteractor> {
  private final Provider<AccountsRepository> repositoryProvider;

  public GetAccountsInteractor_Factory(
      Provider<AccountsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountsInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static GetAccountsInteractor provideInstance(
      Provider<AccountsRepository> repositoryProvider) {
    return new GetAccountsInteractor(repositoryProvider.get());
  }

  public static GetAccountsInteractor_Factory create(
      Provider<AccountsRepository> repositoryProvider) {
    return new GetAccountsInteractor_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a given repository; no provider is read.
   */
  public static GetAccountsInteractor newGetAccountsInteractor(
      AccountsRepository repository) {
    return new GetAccountsInteractor(repository);
  }
}
