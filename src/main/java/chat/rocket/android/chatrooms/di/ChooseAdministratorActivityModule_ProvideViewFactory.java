/*
 * Supplies the AdministratorContact.View for ChooseAdministratorActivity. It gets that view by
 * asking ChooseAdministratorActivityModule.provideView, passing in the activity taken from
 * activityProvider. get forwards to the static provideInstance, which resolves the activity and
 * then calls proxyProvideView. create builds a factory from the same two inputs. The factory keeps
 * no result of its own, so each get call resolves the activity again and calls the module again.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAdministratorActivityModule_ProvideViewFactory implements Factory<AdministratorContact.View> {
  private final ChooseAdministratorActivityModule module;

  private final Provider<ChooseAdministratorActivity> activityProvider;

  public ChooseAdministratorActivityModule_ProvideViewFactory(
      ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AdministratorContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static AdministratorContact.View provideInstance(
      ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static ChooseAdministratorActivityModule_ProvideViewFactory create(
      ChooseAdministratorActivityModule module,
      Provider<ChooseAdministratorActivity> activityProvider) {
    return new ChooseAdministratorActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static AdministratorContact.View proxyProvideView(ChooseAdministratorActivityModule instance,
      ChooseAdministratorActivity activity) {
    // If provideView returns null, this throws with the given message, so injection fails at once
    // instead of handing out a null view.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
