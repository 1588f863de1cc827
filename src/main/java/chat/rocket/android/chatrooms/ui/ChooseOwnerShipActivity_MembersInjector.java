/*
 * Fills the presenter field of a ChooseOwnerShipActivity with a GroupDetailPresent, the same
 * presenter type that the group detail screens receive.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseOwnerShipActivity_MembersInjector implements MembersInjector<ChooseOwnerShipActivity> {
  private final Provider<GroupDetailPresent> presenterProvider;

  public ChooseOwnerShipActivity_MembersInjector(Provider<GroupDetailPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseOwnerShipActivity> create(
      Provider<GroupDetailPresent> presenterProvider) {
    return new ChooseOwnerShipActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseOwnerShipActivity instance) {
    // The provider is asked once for each injection; whether this presenter is shared with other
    // screens depends on its scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseOwnerShipActivity instance,
      GroupDetailPresent presenter) {
    // Direct field write; the presenter field must stay visible to this package for this to
    // compile.
    instance.presenter = presenter;
  }
}
