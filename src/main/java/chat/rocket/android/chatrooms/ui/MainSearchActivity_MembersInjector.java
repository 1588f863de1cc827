/*
 * Sets the user helper, search presenter and local repository fields of a MainSearchActivity from
 * three providers captured at construction. injectMembers asks each provider once and hands the
 * value to the matching static setter. The static setters can also be called on their own with
 * values already in hand.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.MainSearchPresenter;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSearchActivity_MembersInjector implements MembersInjector<MainSearchActivity> {
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<MainSearchPresenter> mPresenterProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public MainSearchActivity_MembersInjector(Provider<UserHelper> userHelperProvider,
      Provider<MainSearchPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.userHelperProvider = userHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<MainSearchActivity> create(
      Provider<UserHelper> userHelperProvider,
      Provider<MainSearchPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MainSearchActivity_MembersInjector(
        userHelperProvider, mPresenterProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(MainSearchActivity instance) {
    // The fields are filled in the order user helper, presenter, repository. Each get() runs once
    // per call, so each activity receives whatever its provider returns at that moment.
    injectUserHelper(instance, userHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectUserHelper(MainSearchActivity instance, UserHelper userHelper) {
    // This is a plain field write, so the field must be visible from this package. A null from the
    // provider is stored as is.
    instance.userHelper = userHelper;
  }

  public static void injectMPresenter(MainSearchActivity instance, MainSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalRepository(
      MainSearchActivity instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
