/*
 * Injects an OrgGroupInjectPresenter and a UserHelper into the fields of an existing
 * OrgMyGroupActivity. Both providers are kept from construction. injectMembers resolves the
 * presenter first and the user helper second, and hands each to a static setter that writes the
 * matching field.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.organization.presenter.OrgGroupInjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgMyGroupActivity_MembersInjector
    implements MembersInjector<OrgMyGroupActivity> {
  private final Provider<OrgGroupInjectPresenter> presenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  public OrgMyGroupActivity_MembersInjector(
          Provider<OrgGroupInjectPresenter> presenterProvider,
          Provider<UserHelper> userHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<OrgMyGroupActivity> create(
          Provider<OrgGroupInjectPresenter> presenterProvider,
          Provider<UserHelper> userHelperProvider) {
    return new OrgMyGroupActivity_MembersInjector(presenterProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(OrgMyGroupActivity myGroupActivity) {

    // Resolving the presenter first means its own dependencies are built before the user helper is
    // requested, and each field is written only after its provider returns.
    injectPresenter(myGroupActivity, presenterProvider.get());
    injectUserHelper(myGroupActivity, userHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field with a presenter it built itself, without any provider.
   */
  public static void injectPresenter(OrgMyGroupActivity myGroupActivity,
                                     OrgGroupInjectPresenter presenter) {
    myGroupActivity.presenter = presenter;
  }

  public static void injectUserHelper(OrgMyGroupActivity myGroupActivity, UserHelper userHelper) {
    myGroupActivity.userHelper = userHelper;
  }
}
