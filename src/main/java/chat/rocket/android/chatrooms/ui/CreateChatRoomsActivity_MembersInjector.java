/*
 * Fills the presenter field of a CreateChatRoomsActivity with the CreateRoomPresenter type nested
 * in ackContact, taken from a provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.ackContact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChatRoomsActivity_MembersInjector implements MembersInjector<CreateChatRoomsActivity> {
  private final Provider<ackContact.CreateRoomPresenter> presenterProvider;

  public CreateChatRoomsActivity_MembersInjector(
      Provider<ackContact.CreateRoomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateChatRoomsActivity> create(
      Provider<ackContact.CreateRoomPresenter> presenterProvider) {
    return new CreateChatRoomsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateChatRoomsActivity instance) {
    // The provider is asked once for each injection, so every call may hand over a different
    // presenter instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateChatRoomsActivity instance,
      ackContact.CreateRoomPresenter presenter) {
    // Direct field write; the presenter field must stay visible to this package for this to
    // compile.
    instance.presenter = presenter;
  }
}
