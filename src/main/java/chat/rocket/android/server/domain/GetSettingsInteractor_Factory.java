/*
 * Builds GetSettingsInteractor for Dagger from a SettingsRepository provider. get() forwards to
 * provideInstance so both paths construct alike; create and the constructor only store the
 * provider.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GetSettingsInteractor from its SettingsRepository. Each get() builds a new one.
 */
public final class GetSettingsInteractor_Factory implements Factory<GetSettingsInteractor> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GetSettingsInteractor_Factory(
      Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSettingsInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static GetSettingsInteractor provideInstance(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetSettingsInteractor(repositoryProvider.get());
  }

  public static GetSettingsInteractor_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new GetSettingsInteractor_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a ready SettingsRepository, bypassing the provider.
   */
  public static GetSettingsInteractor newGetSettingsInteractor(
      SettingsRepository repository) {
    return new GetSettingsInteractor(repository);
  }
}
