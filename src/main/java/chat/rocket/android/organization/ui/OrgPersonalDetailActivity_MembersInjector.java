/*
 * Sets the presenter field of an existing OrgPersonalDetailActivity from an OrgPersonalInfoPresent
 * provider, which is resolved when injectMembers runs rather than at construction.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.organization.presenter.OrgPersonalInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgPersonalDetailActivity_MembersInjector
    implements MembersInjector<OrgPersonalDetailActivity> {
  private final Provider<OrgPersonalInfoPresent> presenterProvider;

  public OrgPersonalDetailActivity_MembersInjector(
      Provider<OrgPersonalInfoPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrgPersonalDetailActivity> create(
          Provider<OrgPersonalInfoPresent> presenterProvider) {
    return new OrgPersonalDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrgPersonalDetailActivity activity) {

    // The provider is read on each call, so injecting again can replace the presenter already in
    // the field.
    injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package, and a null
   * presenter is stored as is.
   */
  public static void injectPresenter(OrgPersonalDetailActivity activity,
                                     OrgPersonalInfoPresent presenter) {
    activity.presenter = presenter;
  }
}
