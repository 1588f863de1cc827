/*
 * Fills the presenter field of an AddAdministratorActivity from a provider, for the dependency
 * graph to call after the activity exists.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.AddAdministratorPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAdministratorActivity_MembersInjector implements MembersInjector<AddAdministratorActivity> {
  private final Provider<AddAdministratorPresent> presenterProvider;

  public AddAdministratorActivity_MembersInjector(
      Provider<AddAdministratorPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddAdministratorActivity> create(
      Provider<AddAdministratorPresent> presenterProvider) {
    return new AddAdministratorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddAdministratorActivity instance) {
    // Asks the provider on each call, so injecting twice can give the activity a different
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddAdministratorActivity instance,
      AddAdministratorPresent presenter) {
    // Direct field write; the presenter field must stay visible to this package for this to
    // compile.
    instance.presenter = presenter;
  }
}
