/*
 * Dagger Factory for AddAdministratorContact.View: it asks its provider for the
 * AddAdministratorActivity and hands it to the module's provideView, whose result becomes the
 * view.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAdministratorActivityModule_ProvideViewFactory implements Factory<AddAdministratorContact.View> {
  private final AddAdministratorActivityModule module;

  private final Provider<AddAdministratorActivity> activityProvider;

  public AddAdministratorActivityModule_ProvideViewFactory(AddAdministratorActivityModule module,
      Provider<AddAdministratorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddAdministratorContact.View get() {
    // Delegates to the static path, so get and provideInstance always behave the same.
    return provideInstance(module, activityProvider);
  }

  public static AddAdministratorContact.View provideInstance(AddAdministratorActivityModule module,
      Provider<AddAdministratorActivity> activityProvider) {
    // The activity provider is consulted on each call, so repeated gets may return distinct views
    // if the module builds new ones.
    return proxyProvideView(module, activityProvider.get());
  }

  public static AddAdministratorActivityModule_ProvideViewFactory create(
      AddAdministratorActivityModule module,
      Provider<AddAdministratorActivity> activityProvider) {
    return new AddAdministratorActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static AddAdministratorContact.View proxyProvideView(
      AddAdministratorActivityModule instance, AddAdministratorActivity activity) {
    // Null from provideView fails here with NullPointerException and this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
