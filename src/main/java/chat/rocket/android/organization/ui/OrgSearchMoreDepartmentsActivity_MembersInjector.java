/*
 * Puts a UserHelper from its provider into an existing OrgSearchMoreDepartmentsActivity's
 * userHelper field each time injection runs.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgSearchMoreDepartmentsActivity_MembersInjector implements MembersInjector<OrgSearchMoreDepartmentsActivity> {
  private final Provider<UserHelper> userHelperProvider;

  public OrgSearchMoreDepartmentsActivity_MembersInjector(Provider<UserHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<OrgSearchMoreDepartmentsActivity> create(
          Provider<UserHelper> userHelperProvider) {
    return new OrgSearchMoreDepartmentsActivity_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(OrgSearchMoreDepartmentsActivity searchMoreDepartmentsActivity) {
    // A second call on the same activity reads the provider again and overwrites the field.
    injectUserHelper(searchMoreDepartmentsActivity, userHelperProvider.get());
  }

  /**
   * Static and needs no provider, so a caller holding a helper can set the field directly; the
   * field must be accessible from this package.
   */
  public static void injectUserHelper(OrgSearchMoreDepartmentsActivity activity, UserHelper userHelper) {
    activity.userHelper = userHelper;
  }
}
