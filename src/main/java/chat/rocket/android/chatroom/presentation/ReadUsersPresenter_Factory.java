/*
 * Supplies ReadUsersPresenter objects through Dagger's Factory interface from a single view
 * provider. get() and provideInstance resolve the view and construct a new presenter on every
 * call. create wraps a provider in a factory, and newReadUsersPresenter builds a presenter from a
 * view already in hand.
 */
package chat.rocket.android.chatroom.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadUsersPresenter_Factory implements Factory<ReadUsersPresenter> {
  private final Provider<ReadUsersView> viewProvider;

  public ReadUsersPresenter_Factory(Provider<ReadUsersView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ReadUsersPresenter get() {
    return provideInstance(viewProvider);
  }

  public static ReadUsersPresenter provideInstance(Provider<ReadUsersView> viewProvider) {
    return new ReadUsersPresenter(viewProvider.get());
  }

  public static ReadUsersPresenter_Factory create(Provider<ReadUsersView> viewProvider) {
    return new ReadUsersPresenter_Factory(viewProvider);
  }

  public static ReadUsersPresenter newReadUsersPresenter(ReadUsersView view) {
    return new ReadUsersPresenter(view);
  }
}
