/*
 * Supplies the OrgPersonalInfoContact.View that Dagger injects, obtained by handing an
 * OrgPersonalDetailActivity to OrgPersonalDetailModule.provideView. get() delegates to
 * provideInstance, which resolves the activity from its provider and calls proxyProvideView. That
 * method calls the module and rejects a null View before returning it.
 */
package chat.rocket.android.organization.di;

import chat.rocket.android.organization.presenter.OrgPersonalInfoContact;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrgPersonalDetailModule_ProvideViewFactory implements Factory<OrgPersonalInfoContact.View> {
  private final OrgPersonalDetailModule module;

  /**
   * The activity is fetched from this provider anew on every get().
   */
  private final Provider<OrgPersonalDetailActivity> activityProvider;

  public OrgPersonalDetailModule_ProvideViewFactory(OrgPersonalDetailModule module,
      Provider<OrgPersonalDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OrgPersonalInfoContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static OrgPersonalInfoContact.View provideInstance(OrgPersonalDetailModule module,
      Provider<OrgPersonalDetailActivity> activityProvider) {
    // Whatever the activity provider returns is passed straight to the module; the factory adds no
    // check of its own on the activity.
    return proxyProvideView(module, activityProvider.get());
  }

  public static OrgPersonalDetailModule_ProvideViewFactory create(OrgPersonalDetailModule module,
      Provider<OrgPersonalDetailActivity> activityProvider) {
    return new OrgPersonalDetailModule_ProvideViewFactory(module, activityProvider);
  }

  public static OrgPersonalInfoContact.View proxyProvideView(OrgPersonalDetailModule instance,
      OrgPersonalDetailActivity activity) {
    // If provideView returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
