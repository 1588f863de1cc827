/*
 * Builds GetAccountInteractor for Dagger from a provider of AccountsRepository. get() delegates to
 * the static provideInstance, which reads the provider at that call, while create only stores it.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetAccountInteractor from its AccountsRepository. Each get() builds a new one.
 */
public final class GetAccountInteractor_Factory implements Factory<GetAccountInteractor> {
  private final Provider<AccountsRepository> repositoryProvider;

  public GetAccountInteractor_Factory(
      Provider<AccountsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static GetAccountInteractor provideInstance(
      Provider<AccountsRepository> repositoryProvider) {
    return new GetAccountInteractor(repositoryProvider.get());
  }

  public static GetAccountInteractor_Factory create(
      Provider<AccountsRepository> repositoryProvider) {
    return new GetAccountInteractor_Factory(repositoryProvider);
  }

  /**
   * Same construction as provideInstance, but from a repository the caller already holds, with no
   * provider involved.
   */
  public static GetAccountInteractor newGetAccountInteractor(
      AccountsRepository repository) {
    return new GetAccountInteractor(repository);
  }
}
