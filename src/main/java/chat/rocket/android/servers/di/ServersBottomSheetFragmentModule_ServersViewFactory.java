/*
 * Supplies the ServersView binding by calling ServersBottomSheetFragmentModule with a fragment
 * taken from a provider. get() resolves the fragment at call time and goes through
 * proxyServersView, which turns a null result into a NullPointerException with the given message.
 * The module returns the fragment itself, so the view supplied is the same object as the fragment.
 */
package chat.rocket.android.servers.di;

import chat.rocket.android.servers.presentation.ServersView;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServersBottomSheetFragmentModule_ServersViewFactory implements Factory<ServersView> {
  /**
   * The module instance is held because serversView is an instance method and must be called on
   * it.
   */
  private final ServersBottomSheetFragmentModule module;

  private final Provider<ServersBottomSheetFragment> fragProvider;

  public ServersBottomSheetFragmentModule_ServersViewFactory(
      ServersBottomSheetFragmentModule module,
      Provider<ServersBottomSheetFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ServersView get() {
    return provideInstance(module, fragProvider);
  }

  public static ServersView provideInstance(
      ServersBottomSheetFragmentModule module,
      Provider<ServersBottomSheetFragment> fragProvider) {
    return proxyServersView(module, fragProvider.get());
  }

  public static ServersBottomSheetFragmentModule_ServersViewFactory create(
      ServersBottomSheetFragmentModule module,
      Provider<ServersBottomSheetFragment> fragProvider) {
    return new ServersBottomSheetFragmentModule_ServersViewFactory(module, fragProvider);
  }

  public static ServersView proxyServersView(
      ServersBottomSheetFragmentModule instance,
      ServersBottomSheetFragment frag) {
    return Preconditions.checkNotNull(
        instance.serversView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
