/*
 * Fills the saveLanguageInteractor field of a LanguageSwitchActivity with a
 * SaveCurrentLanguageInteractor taken from a provider. This gives the activity its only injected
 * collaborator in this injector.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSwitchActivity_MembersInjector implements MembersInjector<LanguageSwitchActivity> {
  private final Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider;

  public LanguageSwitchActivity_MembersInjector(
      Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider) {
    // Stores the provider only; the interactor is not built until injectMembers runs.
    this.saveLanguageInteractorProvider = saveLanguageInteractorProvider;
  }

  public static MembersInjector<LanguageSwitchActivity> create(
      Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider) {
    return new LanguageSwitchActivity_MembersInjector(saveLanguageInteractorProvider);
  }

  @Override
  public void injectMembers(LanguageSwitchActivity instance) {
    // The provider is asked on each call, so whether repeated injections share one interactor
    // depends on its scoping.
    injectSaveLanguageInteractor(instance, saveLanguageInteractorProvider.get());
  }

  public static void injectSaveLanguageInteractor(LanguageSwitchActivity instance,
      SaveCurrentLanguageInteractor saveLanguageInteractor) {
    // Direct field write; the field must stay visible to this package for this to compile.
    instance.saveLanguageInteractor = saveLanguageInteractor;
  }
}
