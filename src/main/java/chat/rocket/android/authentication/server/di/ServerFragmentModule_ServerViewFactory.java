/*
 * Supplies the ServerView used by the server address presenter. get() takes the fragment from its
 * provider, runs it through the module's serverView, and rejects a null result. The static methods
 * run the same path without a factory instance.
 */
package chat.rocket.android.authentication.server.di;

import chat.rocket.android.authentication.server.presentation.ServerView;
import chat.rocket.android.authentication.server.ui.ServerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerFragmentModule_ServerViewFactory implements Factory<ServerView> {
  private final ServerFragmentModule module;

  private final Provider<ServerFragment> fragProvider;

  public ServerFragmentModule_ServerViewFactory(
      ServerFragmentModule module,
      Provider<ServerFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ServerView get() {
    // Holds no instance; each call asks the provider and the module afresh.
    return provideInstance(module, fragProvider);
  }

  public static ServerView provideInstance(
      ServerFragmentModule module,
      Provider<ServerFragment> fragProvider) {
    return proxyServerView(module, fragProvider.get());
  }

  public static ServerFragmentModule_ServerViewFactory create(
      ServerFragmentModule module,
      Provider<ServerFragment> fragProvider) {
    return new ServerFragmentModule_ServerViewFactory(module, fragProvider);
  }

  public static ServerView proxyServerView(ServerFragmentModule instance, ServerFragment frag) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the presenter.
    return Preconditions.checkNotNull(
        instance.serverView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
