/*
 * Fills MyStarsActivity's presenter and localRepository fields from two Providers. injectMembers
 * sets the presenter first and then the repository, taking a fresh value from each provider on
 * every call. The static setters write each field directly, so either field can be set alone.
 */
package chat.rocket.android.starredmessages.ui;

import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.starredmessages.presentation.MyStarsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStarsActivity_MembersInjector implements MembersInjector<MyStarsActivity> {
  private final Provider<MyStarsPresenter> presenterProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public MyStarsActivity_MembersInjector(
      Provider<MyStarsPresenter> presenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<MyStarsActivity> create(
      Provider<MyStarsPresenter> presenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MyStarsActivity_MembersInjector(presenterProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(MyStarsActivity instance) {
    // If presenterProvider.get throws, localRepository stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectPresenter(MyStarsActivity instance, MyStarsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocalRepository(
      MyStarsActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
