/*
 * Writes a UserHelper from its provider into the userHelper field of an OrgSearchActivity that
 * already exists.
 */
package chat.rocket.android.organization.ui;

import chat.rocket.android.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrgSearchActivity_MembersInjector
    implements MembersInjector<OrgSearchActivity> {
  private final Provider<UserHelper> userHelperProvider;

  public OrgSearchActivity_MembersInjector(Provider<UserHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<OrgSearchActivity> create(
          Provider<UserHelper> userHelperProvider) {
    return new OrgSearchActivity_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(OrgSearchActivity activity) {
    // The helper is resolved here, not in the constructor, so the provider's binding decides on
    // each call whether the helper is shared.
    injectUserHelper(activity, userHelperProvider.get());
  }

  /**
   * Writes the field directly with no check, and can be called alone to set a helper without a
   * provider.
   */
  public static void injectUserHelper(OrgSearchActivity activity, UserHelper userHelper) {
    activity.userHelper = userHelper;
  }
}
