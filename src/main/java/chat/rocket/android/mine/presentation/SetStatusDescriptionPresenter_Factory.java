/*
 * Supplies SetStatusDescriptionPresenter instances whose only dependency is a LocalRepository
 * taken from one provider. get goes through provideInstance, which resolves that provider on each
 * call. create wraps a provider into the factory, and newSetStatusDescriptionPresenter builds from
 * a repository already at hand.
 */
package chat.rocket.android.mine.presentation;

import chat.rocket.android.infrastructure.LocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetStatusDescriptionPresenter_Factory implements Factory<SetStatusDescriptionPresenter> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public SetStatusDescriptionPresenter_Factory(
      Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SetStatusDescriptionPresenter get() {
    return provideInstance(localRepositoryProvider);
  }

  public static SetStatusDescriptionPresenter provideInstance(
      Provider<LocalRepository> localRepositoryProvider) {
    // Each call creates a new presenter with whatever repository the provider returns at that
    // moment. Successive presenters share a repository only if the provider is scoped.
    return new SetStatusDescriptionPresenter(localRepositoryProvider.get());
  }

  public static SetStatusDescriptionPresenter_Factory create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new SetStatusDescriptionPresenter_Factory(localRepositoryProvider);
  }

  public static SetStatusDescriptionPresenter newSetStatusDescriptionPresenter(
      LocalRepository localRepository) {
    return new SetStatusDescriptionPresenter(localRepository);
  }
}
