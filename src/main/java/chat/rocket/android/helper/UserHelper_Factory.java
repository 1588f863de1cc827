/*
 * Supplies UserHelper from providers of a LocalRepository, the current-server interactor and a
 * SettingsRepository. get passes the stored providers to provideInstance, which reads each one and
 * calls the constructor. create builds the factory, and newUserHelper builds the helper from
 * instances the caller already holds.
 */
package chat.rocket.android.helper;

import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserHelper from its dependencies. Each get() builds a new one.
 */
public final class UserHelper_Factory implements Factory<UserHelper> {
  /**
   * Holds the user saved per server, which the helper's user() reads.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The helper asks this interactor for the server on every user() and displayName() call, not
   * once. A later server switch therefore shows in later calls.
   */
  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  /**
   * The helper reads these settings only in displayName, to choose between full name and username.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UserHelper_Factory(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserHelper get() {
    return provideInstance(localRepositoryProvider, getCurrentServerInteractorProvider, settingsRepositoryProvider);
  }

  public static UserHelper provideInstance(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Providers are read when the helper is built, and the helper then keeps those instances.
    return new UserHelper(localRepositoryProvider.get(), getCurrentServerInteractorProvider.get(), settingsRepositoryProvider.get());
  }

  public static UserHelper_Factory create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UserHelper_Factory(localRepositoryProvider, getCurrentServerInteractorProvider, settingsRepositoryProvider);
  }

  public static UserHelper newUserHelper(
      LocalRepository localRepository,
      GetCurrentServerInteractor getCurrentServerInteractor,
      SettingsRepository settingsRepository) {
    // Builds the helper without providers, for callers that hold the three instances.
    return new UserHelper(localRepository, getCurrentServerInteractor, settingsRepository);
  }
}
