/*
 * Supplies ChatRoomPresenter objects through Dagger's Factory interface and holds twenty
 * providers: the view, navigator, cancel strategy, permissions, repositories, mappers, helpers,
 * settings, server lookup and client factories. get() forwards the stored providers to
 * provideInstance, which resolves each one and calls the presenter constructor with twenty-one
 * arguments. The count is one higher because the PermissionsInteractor provider is read twice,
 * once in fourth position and again last. create wraps a set of providers into a new factory.
 * newChatRoomPresenter takes the twenty-one resolved values directly, including two
 * PermissionsInteractor parameters.
 */
package chat.rocket.android.chatroom.presentation;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.chatroom.uimodel.UiModelMapper;
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.MessageHelper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.JobSchedulerInteractor;
import chat.rocket.android.server.domain.MessagesRepository;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.domain.UsersRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  private final Provider<ChatRoomView> viewProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  /**
   * This one provider fills two presenter constructor parameters. provideInstance calls its get()
   * twice per presenter, so an unscoped binding can hand out two distinct PermissionsInteractor
   * objects, while a scoped binding gives the same object to both.
   */
  private final Provider<PermissionsInteractor> permissionsAndPermissionsInteractorProvider;

  private final Provider<UriInteractor> uriInteractorProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserHelper> userHelperProvider;

  /**
   * Holds the UiModelMapper. RoomUiModelMapper below is a separate type with its own provider, and
   * each reaches the presenter as its own argument.
   */
  private final Provider<UiModelMapper> mapperProvider;

  private final Provider<RoomUiModelMapper> roomMapperProvider;

  private final Provider<JobSchedulerInteractor> jobSchedulerInteractorProvider;

  private final Provider<MessageHelper> messageHelperProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  private final Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  /**
   * Only stores the twenty providers. Nothing is resolved until get() runs, so building the
   * factory creates none of the dependencies. Parameter order must match create and
   * provideInstance, because all three pass the providers by position.
   */
  public ChatRoomPresenter_Factory(
      Provider<ChatRoomView> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<PermissionsInteractor> permissionsAndPermissionsInteractorProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UiModelMapper> mapperProvider,
      Provider<RoomUiModelMapper> roomMapperProvider,
      Provider<JobSchedulerInteractor> jobSchedulerInteractorProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider) {
    // Plain assignments in declaration order. The fields are final, so a factory keeps the
    // providers it was built with for its whole lifetime.
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.permissionsAndPermissionsInteractorProvider = permissionsAndPermissionsInteractorProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userHelperProvider = userHelperProvider;
    this.mapperProvider = mapperProvider;
    this.roomMapperProvider = roomMapperProvider;
    this.jobSchedulerInteractorProvider = jobSchedulerInteractorProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
    this.rocketChatClientFactoryProvider = rocketChatClientFactoryProvider;
  }

  /**
   * Each call builds a fresh ChatRoomPresenter. The factory keeps no instance of its own, so any
   * reuse depends on how the binding is scoped.
   */
  @Override
  public ChatRoomPresenter get() {
    // Passes all twenty stored providers in field order, which is also the parameter order of
    // provideInstance.
    return provideInstance(
        viewProvider,
        navigatorProvider,
        strategyProvider,
        permissionsAndPermissionsInteractorProvider,
        uriInteractorProvider,
        messagesRepositoryProvider,
        usersRepositoryProvider,
        localRepositoryProvider,
        analyticsManagerProvider,
        userHelperProvider,
        mapperProvider,
        roomMapperProvider,
        jobSchedulerInteractorProvider,
        messageHelperProvider,
        dbManagerProvider,
        tokenRepositoryProvider,
        getSettingsInteractorProvider,
        serverInteractorProvider,
        factoryProvider,
        rocketChatClientFactoryProvider);
  }

  /**
   * Lookups run left to right in argument order, so a provider that throws stops construction
   * before later providers are touched. Adding a dependency to ChatRoomPresenter means adding a
   * field, a constructor parameter, and a parameter here, in create and in newChatRoomPresenter,
   * all at the same position.
   */
  public static ChatRoomPresenter provideInstance(
      Provider<ChatRoomView> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<PermissionsInteractor> permissionsAndPermissionsInteractorProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UiModelMapper> mapperProvider,
      Provider<RoomUiModelMapper> roomMapperProvider,
      Provider<JobSchedulerInteractor> jobSchedulerInteractorProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider) {
    // The final argument repeats the PermissionsInteractor lookup from fourth position to fill the
    // twenty-first constructor parameter. Dropping either lookup would leave the constructor call
    // one argument short.
    return new ChatRoomPresenter(
        viewProvider.get(),
        navigatorProvider.get(),
        strategyProvider.get(),
        permissionsAndPermissionsInteractorProvider.get(),
        uriInteractorProvider.get(),
        messagesRepositoryProvider.get(),
        usersRepositoryProvider.get(),
        localRepositoryProvider.get(),
        analyticsManagerProvider.get(),
        userHelperProvider.get(),
        mapperProvider.get(),
        roomMapperProvider.get(),
        jobSchedulerInteractorProvider.get(),
        messageHelperProvider.get(),
        dbManagerProvider.get(),
        tokenRepositoryProvider.get(),
        getSettingsInteractorProvider.get(),
        serverInteractorProvider.get(),
        factoryProvider.get(),
        rocketChatClientFactoryProvider.get(),
        permissionsAndPermissionsInteractorProvider.get());
  }

  /**
   * Wraps the providers in a new factory object. It performs no lookups, so it can be called
   * before any dependency exists.
   */
  public static ChatRoomPresenter_Factory create(
      Provider<ChatRoomView> viewProvider,
      Provider<ChatRoomNavigator> navigatorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<PermissionsInteractor> permissionsAndPermissionsInteractorProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<UiModelMapper> mapperProvider,
      Provider<RoomUiModelMapper> roomMapperProvider,
      Provider<JobSchedulerInteractor> jobSchedulerInteractorProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider) {
    // Every provider here has a distinct type argument, so a swapped pair in this call fails to
    // compile instead of silently wiring the wrong dependency.
    return new ChatRoomPresenter_Factory(
        viewProvider,
        navigatorProvider,
        strategyProvider,
        permissionsAndPermissionsInteractorProvider,
        uriInteractorProvider,
        messagesRepositoryProvider,
        usersRepositoryProvider,
        localRepositoryProvider,
        analyticsManagerProvider,
        userHelperProvider,
        mapperProvider,
        roomMapperProvider,
        jobSchedulerInteractorProvider,
        messageHelperProvider,
        dbManagerProvider,
        tokenRepositoryProvider,
        getSettingsInteractorProvider,
        serverInteractorProvider,
        factoryProvider,
        rocketChatClientFactoryProvider);
  }

  /**
   * Serves callers that already hold every dependency and passes them through in order. Because
   * permissionsInteractor (fourth) and permissionsAndPermissionsInteractor (last) share a type,
   * swapping them compiles unnoticed, and the caller decides whether they are the same object.
   */
  public static ChatRoomPresenter newChatRoomPresenter(
      ChatRoomView view,
      ChatRoomNavigator navigator,
      CancelStrategy strategy,
      PermissionsInteractor permissionsInteractor,
      UriInteractor uriInteractor,
      MessagesRepository messagesRepository,
      UsersRepository usersRepository,
      LocalRepository localRepository,
      AnalyticsManager analyticsManager,
      UserHelper userHelper,
      UiModelMapper mapper,
      RoomUiModelMapper roomUiModelMapper,
      JobSchedulerInteractor jobSchedulerInteractor,
      MessageHelper messageHelper,
      DatabaseManager databaseManager,
      TokenRepository tokenRepository,
      GetSettingsInteractor getSettingsInteractor,
      GetCurrentServerInteractor serverInteractor,
      ConnectionManagerFactory connectionManagerFactory,
      RocketChatClientFactory rocketChatClientFactory,
      PermissionsInteractor permissionsAndPermissionsInteractor) {
    return new ChatRoomPresenter(
        view,
        navigator,
        strategy,
        permissionsInteractor,
        uriInteractor,
        messagesRepository,
        usersRepository,
        localRepository,
        analyticsManager,
        userHelper,
        mapper,
        roomUiModelMapper,
        jobSchedulerInteractor,
        messageHelper,
        databaseManager,
        tokenRepository,
        getSettingsInteractor,
        serverInteractor,
        connectionManagerFactory,
        rocketChatClientFactory,
        permissionsAndPermissionsInteractor);
  }
}
