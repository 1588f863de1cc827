/*
 * Supplies the RoomUiModelMapper that renders chat rooms as list rows. get() resolves six
 * dependencies from their providers: the Application, SettingsRepository,
 * GetCurrentUserInteractor, TokenRepository, "currentServer" URL and PermissionsInteractor. The
 * module then builds the mapper with the URL passed through requireCurrentServer. Each get()
 * constructs another mapper, and nothing is cached here.
 */
package chat.rocket.android.chatrooms.di;

import android.app.Application;

import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper;
import chat.rocket.android.server.domain.GetCurrentUserInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomsFragmentModule_ProvideRoomMapperFactory implements Factory<RoomUiModelMapper> {
  private final ChatRoomsFragmentModule module;

  /**
   * Context for the mapper, typed as Application, so this provider can only yield the application
   * object.
   */
  private final Provider<Application> contextProvider;

  /**
   * Settings source, passed to the mapper unchanged.
   */
  private final Provider<SettingsRepository> repositoryProvider;

  /**
   * Current-user interactor, handed to the mapper as it is.
   */
  private final Provider<GetCurrentUserInteractor> userInteractorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * URL named currentServer, read on every get(); the module sends it through requireCurrentServer
   * before the mapper receives it.
   */
  private final Provider<String> serverUrlProvider;

  /**
   * Permissions lookup, the last constructor argument of the mapper.
   */
  private final Provider<PermissionsInteractor> permissionsInteractorProvider;

  public ChatRoomsFragmentModule_ProvideRoomMapperFactory(
      ChatRoomsFragmentModule module,
      Provider<Application> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<GetCurrentUserInteractor> userInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
  }

  @Override
  public RoomUiModelMapper get() {
    // Passes providers, not values, so the resolution order is set in provideInstance only.
    return provideInstance(
        module,
        contextProvider,
        repositoryProvider,
        userInteractorProvider,
        tokenRepositoryProvider,
        serverUrlProvider,
        permissionsInteractorProvider);
  }

  public static RoomUiModelMapper provideInstance(
      ChatRoomsFragmentModule module,
      Provider<Application> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<GetCurrentUserInteractor> userInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider) {
    // Resolves all six dependencies in parameter order, context first and permissions last, then
    // calls the module; a failing provider aborts the call before any mapper is built.
    return proxyProvideRoomMapper(
        module,
        contextProvider.get(),
        repositoryProvider.get(),
        userInteractorProvider.get(),
        tokenRepositoryProvider.get(),
        serverUrlProvider.get(),
        permissionsInteractorProvider.get());
  }

  public static ChatRoomsFragmentModule_ProvideRoomMapperFactory create(
      ChatRoomsFragmentModule module,
      Provider<Application> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<GetCurrentUserInteractor> userInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<String> serverUrlProvider,
      Provider<PermissionsInteractor> permissionsInteractorProvider) {
    return new ChatRoomsFragmentModule_ProvideRoomMapperFactory(
        module,
        contextProvider,
        repositoryProvider,
        userInteractorProvider,
        tokenRepositoryProvider,
        serverUrlProvider,
        permissionsInteractorProvider);
  }

  /**
   * Runs the module method on values that are already resolved and null-checks the mapper it
   * returns.
   */
  public static RoomUiModelMapper proxyProvideRoomMapper(
      ChatRoomsFragmentModule instance,
      Application context,
      SettingsRepository repository,
      GetCurrentUserInteractor userInteractor,
      TokenRepository tokenRepository,
      String serverUrl,
      PermissionsInteractor permissionsInteractor) {
    // A null mapper makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRoomMapper(context, repository, userInteractor, tokenRepository, serverUrl, permissionsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
