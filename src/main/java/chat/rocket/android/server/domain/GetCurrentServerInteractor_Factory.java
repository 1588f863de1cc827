/*
 * Builds GetCurrentServerInteractor for Dagger. The interactor's repository parameter carries no
 * @ForAuthentication qualifier, so these interactors read the current server rather than the
 * server being logged in to, which GetConnectingServerInteractor reads.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetCurrentServerInteractor from its CurrentServerRepository. Each get() builds a new one.
 */
public final class GetCurrentServerInteractor_Factory implements Factory<GetCurrentServerInteractor> {
  private final Provider<CurrentServerRepository> repositoryProvider;

  public GetCurrentServerInteractor_Factory(
      Provider<CurrentServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentServerInteractor get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Reads the provider once and passes its repository to the constructor.
   */
  public static GetCurrentServerInteractor provideInstance(
      Provider<CurrentServerRepository> repositoryProvider) {
    return new GetCurrentServerInteractor(repositoryProvider.get());
  }

  public static GetCurrentServerInteractor_Factory create(
      Provider<CurrentServerRepository> repositoryProvider) {
    return new GetCurrentServerInteractor_Factory(repositoryProvider);
  }

  public static GetCurrentServerInteractor newGetCurrentServerInteractor(
      CurrentServerRepository repository) {
    return new GetCurrentServerInteractor(repository);
  }
}
