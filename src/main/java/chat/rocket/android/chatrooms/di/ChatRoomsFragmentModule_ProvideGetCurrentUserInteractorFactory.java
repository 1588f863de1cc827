/*
 * Supplies the GetCurrentUserInteractor. get() collects the TokenRepository, the "currentServer"
 * URL and the UserDao, and the module builds the interactor with the URL passed through
 * requireCurrentServer. The three providers are read in parameter order on each call. Only the
 * returned interactor is null-checked, and a null result raises a NullPointerException carrying
 * the message below.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.db.UserDao;
import chat.rocket.android.server.domain.GetCurrentUserInteractor;
import chat.rocket.android.server.domain.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory implements Factory<GetCurrentUserInteractor> {
  private final ChatRoomsFragmentModule module;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * The server URL named currentServer; the module takes it as String? and passes it through
   * requireCurrentServer before the interactor sees it.
   */
  private final Provider<String> serverUrlProvider;

  /**
   * Source of the UserDao the interactor is built with; read once per get().
   */
  private final Provider<UserDao> userDaoProvider;

  public ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory(
      ChatRoomsFragmentModule module,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public GetCurrentUserInteractor get() {
    return provideInstance(module, tokenRepositoryProvider, serverUrlProvider, userDaoProvider);
  }

  public static GetCurrentUserInteractor provideInstance(
      ChatRoomsFragmentModule module,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<UserDao> userDaoProvider) {
    // Resolving here, not in the constructor, defers every dependency until an interactor is
    // actually requested.
    return proxyProvideGetCurrentUserInteractor(
        module,
        tokenRepositoryProvider.get(),
        serverUrlProvider.get(),
        userDaoProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory create(
      ChatRoomsFragmentModule module,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<UserDao> userDaoProvider) {
    return new ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory(
        module,
        tokenRepositoryProvider,
        serverUrlProvider,
        userDaoProvider);
  }

  /**
   * Callable without a factory instance, with the three values already resolved.
   */
  public static GetCurrentUserInteractor proxyProvideGetCurrentUserInteractor(
      ChatRoomsFragmentModule instance,
      TokenRepository tokenRepository,
      String serverUrl,
      UserDao userDao) {
    return Preconditions.checkNotNull(
        instance.provideGetCurrentUserInteractor(tokenRepository, serverUrl, userDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
