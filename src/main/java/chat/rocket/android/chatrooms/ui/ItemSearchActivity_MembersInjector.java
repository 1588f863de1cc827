package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.MainSearchPresenter;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of an ItemSearchActivity from providers: a user helper, the
 * MainSearchPresenter held in mPresenter, and a local repository. injectMembers resolves them in
 * that order, and each static setter can also be used alone.
 */
public final class ItemSearchActivity_MembersInjector implements MembersInjector<ItemSearchActivity> {
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<MainSearchPresenter> mPresenterProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ItemSearchActivity_MembersInjector(Provider<UserHelper> userHelperProvider,
      Provider<MainSearchPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.userHelperProvider = userHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    // The providers are only stored; no dependency is resolved until injectMembers runs.
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<ItemSearchActivity> create(Provider<UserHelper> userHelperProvider,
      Provider<MainSearchPresenter> mPresenterProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new ItemSearchActivity_MembersInjector(userHelperProvider, mPresenterProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(ItemSearchActivity instance) {
    // Each field is resolved and written before the next provider is asked. If the presenter
    // provider throws, the activity keeps userHelper, and mPresenter and localRepository stay
    // unset.
    injectUserHelper(instance, userHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  public static void injectUserHelper(ItemSearchActivity instance, UserHelper userHelper) {
    // Plain field write; the userHelper field must stay visible to this package for this to
    // compile.
    instance.userHelper = userHelper;
  }

  public static void injectMPresenter(ItemSearchActivity instance, MainSearchPresenter mPresenter) {
    // Keeps the mPresenter spelling of the activity field; renaming that field means changing this
    // setter to match.
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalRepository(ItemSearchActivity instance,
      LocalRepository localRepository) {
    // Plain field write; the localRepository field must stay visible to this package for this to
    // compile.
    instance.localRepository = localRepository;
  }
}
