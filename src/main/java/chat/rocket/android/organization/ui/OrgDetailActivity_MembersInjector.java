/*
 * Fills the userHelper field of an OrgDetailActivity that already exists with the value from its
 * provider.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgDetailActivity_MembersInjector
    implements MembersInjector<OrgDetailActivity> {
  private final Provider<UserHelper> userHelperProvider;

  public OrgDetailActivity_MembersInjector(Provider<UserHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<OrgDetailActivity> create(
          Provider<UserHelper> userHelperProvider) {
    return new OrgDetailActivity_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(OrgDetailActivity detailActivity) {
    // The provider is read on each call, so injecting the same activity twice replaces the field
    // with whatever the provider returns then.
    injectUserHelper(detailActivity, userHelperProvider.get());
  }

  /**
   * Assigns the field directly, which requires userHelper to be reachable from this package, and
   * the value is not checked.
   */
  public static void injectUserHelper(OrgDetailActivity detailActivity, UserHelper userHelper) {
    detailActivity.userHelper = userHelper;
  }
}
