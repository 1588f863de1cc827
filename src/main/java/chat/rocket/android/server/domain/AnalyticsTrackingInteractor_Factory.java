/*
 * Lets Dagger construct AnalyticsTrackingInteractor on demand. The repository is read from its
 * provider inside provideInstance at each get(), not when the factory is created, so the factory
 * can exist before the repository does.
 */
package chat.rocket.android.server.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AnalyticsTrackingInteractor from its AnalyticsTrackingRepository. Each get() builds a new one.
 */
public final class AnalyticsTrackingInteractor_Factory implements Factory<AnalyticsTrackingInteractor> {
  private final Provider<AnalyticsTrackingRepository> repositoryProvider;

  public AnalyticsTrackingInteractor_Factory(
      Provider<AnalyticsTrackingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnalyticsTrackingInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static AnalyticsTrackingInteractor provideInstance(
      Provider<AnalyticsTrackingRepository> repositoryProvider) {
    return new AnalyticsTrackingInteractor(repositoryProvider.get());
  }

  public static AnalyticsTrackingInteractor_Factory create(
      Provider<AnalyticsTrackingRepository> repositoryProvider) {
    return new AnalyticsTrackingInteractor_Factory(repositoryProvider);
  }

  /**
   * Takes a repository already in hand and skips the provider, for callers that resolved it
   * themselves.
   */
  public static AnalyticsTrackingInteractor newAnalyticsTrackingInteractor(
      AnalyticsTrackingRepository repository) {
    return new AnalyticsTrackingInteractor(repository);
  }
}
