/*
 * Supplies the MainSearchContract.View for an ItemSearchActivity by giving the activity from
 * activityProvider to the module's provideView. get calls provideInstance, which fetches the
 * activity, and proxyProvideView then calls the module and rejects a null result. The factory only
 * holds its module and provider, so each get produces whatever the module returns at that moment.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.presentation.MainSearchContract;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemSearchActivityModule_ProvideViewFactory implements Factory<MainSearchContract.View> {
  private final ItemSearchActivityModule module;

  private final Provider<ItemSearchActivity> activityProvider;

  public ItemSearchActivityModule_ProvideViewFactory(ItemSearchActivityModule module,
      Provider<ItemSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainSearchContract.View get() {
    return provideInstance(module, activityProvider);
  }

  public static MainSearchContract.View provideInstance(ItemSearchActivityModule module,
      Provider<ItemSearchActivity> activityProvider) {
    // The activity is fetched before the module is called, so a failing activityProvider stops the
    // call before provideView runs.
    return proxyProvideView(module, activityProvider.get());
  }

  public static ItemSearchActivityModule_ProvideViewFactory create(
      ItemSearchActivityModule module, Provider<ItemSearchActivity> activityProvider) {
    return new ItemSearchActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static MainSearchContract.View proxyProvideView(ItemSearchActivityModule instance,
      ItemSearchActivity activity) {
    // A null view from the module ends injection with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
