/*
 * Fills ChangeServerActivity's injected presenter field from a provider. injectMembers asks the
 * provider for a presenter at injection time and assigns it directly to the field, which is why
 * the field must stay a non-private lateinit var. The activity has to be injected before onCreate
 * uses the presenter.
 */
package chat.rocket.android.server.ui;

import chat.rocket.android.server.presentation.ChangeServerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeServerActivity_MembersInjector implements MembersInjector<ChangeServerActivity> {
  private final Provider<ChangeServerPresenter> presenterProvider;

  public ChangeServerActivity_MembersInjector(
      Provider<ChangeServerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeServerActivity> create(
      Provider<ChangeServerPresenter> presenterProvider) {
    return new ChangeServerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeServerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChangeServerActivity instance,
      ChangeServerPresenter presenter) {
    instance.presenter = presenter;
  }
}
