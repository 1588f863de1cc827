/*
 * Sets the presenter field of a GroupRedPacketDetailsActivity under Dagger's MembersInjector
 * contract. The single Provider is stored at construction. Each injectMembers call takes one
 * presenter from it and passes it to injectPresenter, which assigns the field directly.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupRedPacketDetailsActivity_MembersInjector implements
        MembersInjector<GroupRedPacketDetailsActivity> {
  private final Provider<RedPacketDetailsPresenter> presenterProvider;

  public GroupRedPacketDetailsActivity_MembersInjector(
          Provider<RedPacketDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupRedPacketDetailsActivity> create(
          Provider<RedPacketDetailsPresenter> presenterProvider) {
    return new GroupRedPacketDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupRedPacketDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupRedPacketDetailsActivity instance,
                                     RedPacketDetailsPresenter presenter) {
    // The field is written from outside its class, so it must stay visible within this package.
    // The static method also lets a caller supply a presenter without a Provider.
    instance.presenter = presenter;
  }
}
