/*
 * Assigns a UserHelper obtained from its provider to the userHelper field of an
 * OrgSearchMoreUsersActivity when injection runs.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgSearchMoreUsersActivity_MembersInjector implements MembersInjector<OrgSearchMoreUsersActivity> {
  private final Provider<UserHelper> userHelperProvider;

  public OrgSearchMoreUsersActivity_MembersInjector(Provider<UserHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<OrgSearchMoreUsersActivity> create(
          Provider<UserHelper> userHelperProvider) {
    return new OrgSearchMoreUsersActivity_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(OrgSearchMoreUsersActivity searchMoreUsersActivity) {
    // The provider is resolved on every call rather than cached, so the injector itself never
    // holds a helper.
    injectUserHelper(searchMoreUsersActivity, userHelperProvider.get());
  }

  /**
   * A plain field assignment, so a null helper would be stored unchanged.
   */
  public static void injectUserHelper(OrgSearchMoreUsersActivity activity, UserHelper userHelper) {
    activity.userHelper = userHelper;
  }
}
