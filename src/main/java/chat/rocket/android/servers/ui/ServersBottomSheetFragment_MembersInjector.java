/*
 * Sets ServersBottomSheetFragment's presenter field from a Provider, taking whatever instance the
 * provider returns at each injectMembers call. Dagger calls injectMembers when the fragment is
 * injected. The static injectPresenter writes the field directly, which works because a Kotlin
 * lateinit var exposes its backing field with the property's visibility.
 */
package chat.rocket.android.servers.ui;

import chat.rocket.android.servers.presentation.ServersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersBottomSheetFragment_MembersInjector implements MembersInjector<ServersBottomSheetFragment> {
  private final Provider<ServersPresenter> presenterProvider;

  public ServersBottomSheetFragment_MembersInjector(
      Provider<ServersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServersBottomSheetFragment> create(
      Provider<ServersPresenter> presenterProvider) {
    return new ServersBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServersBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ServersBottomSheetFragment instance,
      ServersPresenter presenter) {
    instance.presenter = presenter;
  }
}
