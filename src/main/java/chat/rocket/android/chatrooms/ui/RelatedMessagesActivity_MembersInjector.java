/*
 * Supplies a RelatedMessagesActivity with its user helper, related-messages presenter and local
 * repository. The three providers are stored once. injectMembers reads each of them a single time
 * and routes the value through a static setter that writes the activity's field directly. The
 * setters are public, so a value obtained elsewhere can be placed without a provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.RelatedMessagesPresenter;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedMessagesActivity_MembersInjector implements MembersInjector<RelatedMessagesActivity> {
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<RelatedMessagesPresenter> mPresenterProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public RelatedMessagesActivity_MembersInjector(Provider<UserHelper> userHelperProvider,
      Provider<RelatedMessagesPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.userHelperProvider = userHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Same as calling the constructor; it only returns the new injector typed as MembersInjector.
   */
  public static MembersInjector<RelatedMessagesActivity> create(
      Provider<UserHelper> userHelperProvider,
      Provider<RelatedMessagesPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new RelatedMessagesActivity_MembersInjector(
        userHelperProvider, mPresenterProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(RelatedMessagesActivity instance) {
    // Fields are set in this fixed order with no checks, so a provider returning null leaves that
    // field null.
    injectUserHelper(instance, userHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectUserHelper(
      RelatedMessagesActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static void injectMPresenter(
      RelatedMessagesActivity instance, RelatedMessagesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalRepository(
      RelatedMessagesActivity instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
