/*
 * Fills a GroupQrCodeActivity's presenter and language-repository fields from two providers. It
 * resolves them in that order when injectMembers runs.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupQrCodeActivity_MembersInjector implements MembersInjector<GroupQrCodeActivity> {
  private final Provider<GroupDetailPresent> presenterProvider;

  private final Provider<CurrentLanguageRepository> languageRepositoryProvider;

  public GroupQrCodeActivity_MembersInjector(Provider<GroupDetailPresent> presenterProvider,
      Provider<CurrentLanguageRepository> languageRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    // Both providers are only stored here; nothing is resolved until injectMembers runs.
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  public static MembersInjector<GroupQrCodeActivity> create(
      Provider<GroupDetailPresent> presenterProvider,
      Provider<CurrentLanguageRepository> languageRepositoryProvider) {
    return new GroupQrCodeActivity_MembersInjector(presenterProvider, languageRepositoryProvider);
  }

  @Override
  public void injectMembers(GroupQrCodeActivity instance) {
    // The presenter provider is resolved first; if the language-repository provider then throws,
    // the activity keeps its presenter and has no repository.
    injectPresenter(instance, presenterProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
  }

  public static void injectPresenter(GroupQrCodeActivity instance, GroupDetailPresent presenter) {
    // Plain field write that can also be called alone with a presenter the caller already holds.
    instance.presenter = presenter;
  }

  public static void injectLanguageRepository(GroupQrCodeActivity instance,
      CurrentLanguageRepository languageRepository) {
    // Plain field write; the languageRepository field must stay visible to this package for this
    // to compile.
    instance.languageRepository = languageRepository;
  }
}
