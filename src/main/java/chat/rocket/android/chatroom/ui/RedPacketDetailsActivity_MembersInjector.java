/*
 * Sets the presenter of a RedPacketDetailsActivity under Dagger's MembersInjector contract. It
 * uses the same RedPacketDetailsPresenter type as the group red packet injector. Each
 * injectMembers call takes a value from the stored Provider and assigns it to the activity field
 * through injectPresenter.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketDetailsActivity_MembersInjector implements MembersInjector<RedPacketDetailsActivity> {
  private final Provider<RedPacketDetailsPresenter> presenterProvider;

  public RedPacketDetailsActivity_MembersInjector(Provider<RedPacketDetailsPresenter> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedPacketDetailsActivity> create(Provider<RedPacketDetailsPresenter> presenterProvider
  ) {
    return new RedPacketDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedPacketDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RedPacketDetailsActivity instance, RedPacketDetailsPresenter presenter) {
    // This is a direct field write, so RedPacketDetailsActivity.presenter must remain accessible
    // from this package.
    instance.presenter = presenter;
  }
}
