/*
 * Supplies the SettingContact.View by passing a SettingActivity from its provider into
 * SettingActivityModule.provideView. Each get() resolves the activity, calls the module, and fails
 * on a null result. No view is stored, so every request produces a new module call.
 */
package chat.rocket.android.organization.di;

import chat.rocket.android.chatrooms.presentation.SettingContact;
import chat.rocket.android.chatrooms.ui.SettingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingActivityModule_ProvideViewFactory implements Factory<SettingContact.View> {
  private final SettingActivityModule module;

  /**
   * Resolved again on each get(). The view is built from whatever activity this provider yields at
   * that call.
   */
  private final Provider<SettingActivity> activityProvider;

  public SettingActivityModule_ProvideViewFactory(SettingActivityModule module,
      Provider<SettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static SettingContact.View provideInstance(SettingActivityModule module,
      Provider<SettingActivity> activityProvider) {
    // The activity is fetched at request time rather than when the factory is constructed.
    return proxyProvideView(module, activityProvider.get());
  }

  public static SettingActivityModule_ProvideViewFactory create(SettingActivityModule module,
      Provider<SettingActivity> activityProvider) {
    return new SettingActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static SettingContact.View proxyProvideView(SettingActivityModule instance,
      SettingActivity activity) {
    // A null view from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
