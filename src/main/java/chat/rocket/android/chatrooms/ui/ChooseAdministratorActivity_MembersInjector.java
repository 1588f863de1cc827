/*
 * Fills the presenter field of a ChooseAdministratorActivity with an AdministratorPresent taken
 * from a provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.AdministratorPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAdministratorActivity_MembersInjector implements MembersInjector<ChooseAdministratorActivity> {
  private final Provider<AdministratorPresent> presenterProvider;

  public ChooseAdministratorActivity_MembersInjector(
      Provider<AdministratorPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseAdministratorActivity> create(
      Provider<AdministratorPresent> presenterProvider) {
    return new ChooseAdministratorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseAdministratorActivity instance) {
    // The provider is asked once for each injection, so the scoping of AdministratorPresent
    // decides whether instances are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseAdministratorActivity instance,
      AdministratorPresent presenter) {
    // Direct field write; the presenter field must stay visible to this package for this to
    // compile.
    instance.presenter = presenter;
  }
}
