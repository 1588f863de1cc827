/*
 * Injects the one presenter a SettingActivity needs. It takes the presenter from the stored
 * provider on each injectMembers call and assigns it straight to the activity's field.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.SettingPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresent> presenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresent> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingActivity instance, SettingPresent presenter) {
    // This is a direct field write, so the field cannot be private in SettingActivity.
    instance.presenter = presenter;
  }
}
