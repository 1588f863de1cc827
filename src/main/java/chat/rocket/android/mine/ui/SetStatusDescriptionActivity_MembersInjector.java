/*
 * Sets the presenter on a SetStatusDescriptionActivity from a single provider kept since
 * construction. create and the constructor only store the provider and never call it. The provider
 * is first asked when injectMembers runs, which calls get once and assigns the result through
 * injectPresenter.
 */
package chat.rocket.android.mine.ui;

import chat.rocket.android.mine.presentation.SetStatusDescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetStatusDescriptionActivity_MembersInjector implements MembersInjector<SetStatusDescriptionActivity> {
  private final Provider<SetStatusDescriptionPresenter> presenterProvider;

  public SetStatusDescriptionActivity_MembersInjector(
      Provider<SetStatusDescriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetStatusDescriptionActivity> create(
      Provider<SetStatusDescriptionPresenter> presenterProvider) {
    return new SetStatusDescriptionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetStatusDescriptionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetStatusDescriptionActivity instance,
      SetStatusDescriptionPresenter presenter) {
    // The activity's presenter field must stay visible to this package for this direct write to
    // compile.
    instance.presenter = presenter;
  }
}
