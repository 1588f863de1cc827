/*
 * Supplies a GroupDetailContact.View for ChooseOwnerShipActivity by passing the activity from
 * activityProvider to ChooseOwnerShipActivityModule.provideView. get forwards to the static
 * provideInstance, which resolves the activity and calls proxyProvideView. create builds a factory
 * from the module and the provider. The result has the same view type that the GroupDetailModule
 * and fragment-module factories produce.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseOwnerShipActivityModule_ProvideViewFactory implements Factory<GroupDetailContact.View> {
  private final ChooseOwnerShipActivityModule module;

  private final Provider<ChooseOwnerShipActivity> activityProvider;

  public ChooseOwnerShipActivityModule_ProvideViewFactory(ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static GroupDetailContact.View provideInstance(ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static ChooseOwnerShipActivityModule_ProvideViewFactory create(
      ChooseOwnerShipActivityModule module,
      Provider<ChooseOwnerShipActivity> activityProvider) {
    return new ChooseOwnerShipActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static GroupDetailContact.View proxyProvideView(ChooseOwnerShipActivityModule instance,
      ChooseOwnerShipActivity activity) {
    // A null view from provideView throws here with the given message instead of being injected.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
