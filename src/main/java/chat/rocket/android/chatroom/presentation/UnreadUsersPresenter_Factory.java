/*
 * Supplies UnreadUsersPresenter objects through Dagger's Factory interface from one
 * UnreadUsersView provider. Each get() goes through provideInstance, which resolves the view and
 * constructs a fresh presenter. create wraps a provider in a factory, and newUnreadUsersPresenter
 * builds a presenter from a view the caller already holds.
 */
package chat.rocket.android.chatroom.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadUsersPresenter_Factory implements Factory<UnreadUsersPresenter> {
  private final Provider<UnreadUsersView> viewProvider;

  public UnreadUsersPresenter_Factory(Provider<UnreadUsersView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public UnreadUsersPresenter get() {
    return provideInstance(viewProvider);
  }

  public static UnreadUsersPresenter provideInstance(Provider<UnreadUsersView> viewProvider) {
    return new UnreadUsersPresenter(viewProvider.get());
  }

  public static UnreadUsersPresenter_Factory create(Provider<UnreadUsersView> viewProvider) {
    return new UnreadUsersPresenter_Factory(viewProvider);
  }

  public static UnreadUsersPresenter newUnreadUsersPresenter(UnreadUsersView view) {
    return new UnreadUsersPresenter(view);
  }
}
