/*
 * Builds UiModelMapper instances for Dagger from eleven providers, one per constructor argument.
 * The constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() delegates to provideInstance, which pulls a value from every provider and constructs a new
 * mapper. newUiModelMapper does the same construction from values the caller already holds. All
 * three construction paths pass the arguments in UiModelMapper's constructor order. Adding or
 * reordering a dependency there means updating the fields, the constructor, get() and the three
 * static methods together.
 */
package chat.rocket.android.chatroom.uimodel;

import android.content.Context;

import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.MessageHelper;
import chat.rocket.android.helper.MessageParser;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiModelMapper_Factory implements Factory<UiModelMapper> {
  /**
   * Each provider is kept unresolved until get(). Whether two mappers share an instance of a
   * dependency is therefore decided by that provider's own binding, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MessageParser> parserProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<MessageHelper> messageHelperProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<GetCurrentServerInteractor> currentServerInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  private final Provider<CurrentLanguageRepository> currentLanguageRepositoryProvider;

  public UiModelMapper_Factory(
      Provider<Context> contextProvider,
      Provider<MessageParser> parserProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<CurrentLanguageRepository> currentLanguageRepositoryProvider) {
    // The constructor only stores the references and calls no provider, so creating the factory
    // does no work in the graph.
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.userHelperProvider = userHelperProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.currentLanguageRepositoryProvider = currentLanguageRepositoryProvider;
  }

  /**
   * Each call resolves all eleven providers and returns a new UiModelMapper. This factory caches
   * nothing itself, so any reuse of a mapper comes from the scope of whatever binding wraps it.
   */
  @Override
  public UiModelMapper get() {
    return provideInstance(
        contextProvider,
        parserProvider,
        dbManagerProvider,
        messageHelperProvider,
        userHelperProvider,
        tokenRepositoryProvider,
        currentServerInteractorProvider,
        getSettingsInteractorProvider,
        localRepositoryProvider,
        factoryProvider,
        currentLanguageRepositoryProvider);
  }

  /**
   * This is static, so a mapper can be built from providers without a factory instance. The
   * providers are read in constructor-argument order, and their get() calls run in that order.
   */
  public static UiModelMapper provideInstance(
      Provider<Context> contextProvider,
      Provider<MessageParser> parserProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<CurrentLanguageRepository> currentLanguageRepositoryProvider) {
    return new UiModelMapper(
        contextProvider.get(),
        parserProvider.get(),
        dbManagerProvider.get(),
        messageHelperProvider.get(),
        userHelperProvider.get(),
        tokenRepositoryProvider.get(),
        currentServerInteractorProvider.get(),
        getSettingsInteractorProvider.get(),
        localRepositoryProvider.get(),
        factoryProvider.get(),
        currentLanguageRepositoryProvider.get());
  }

  /**
   * This is the static way to obtain the factory. Like the constructor, it stores the providers
   * without calling any of them.
   */
  public static UiModelMapper_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageParser> parserProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<MessageHelper> messageHelperProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetCurrentServerInteractor> currentServerInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<CurrentLanguageRepository> currentLanguageRepositoryProvider) {
    return new UiModelMapper_Factory(
        contextProvider,
        parserProvider,
        dbManagerProvider,
        messageHelperProvider,
        userHelperProvider,
        tokenRepositoryProvider,
        currentServerInteractorProvider,
        getSettingsInteractorProvider,
        localRepositoryProvider,
        factoryProvider,
        currentLanguageRepositoryProvider);
  }

  /**
   * This path skips providers entirely and passes each value straight to the constructor. Nothing
   * is checked here, so a null argument reaches the mapper unchanged.
   */
  public static UiModelMapper newUiModelMapper(
      Context context,
      MessageParser parser,
      DatabaseManager dbManager,
      MessageHelper messageHelper,
      UserHelper userHelper,
      TokenRepository tokenRepository,
      GetCurrentServerInteractor currentServerInteractor,
      GetSettingsInteractor getSettingsInteractor,
      LocalRepository localRepository,
      ConnectionManagerFactory factory,
      CurrentLanguageRepository currentLanguageRepository) {
    return new UiModelMapper(
        context,
        parser,
        dbManager,
        messageHelper,
        userHelper,
        tokenRepository,
        currentServerInteractor,
        getSettingsInteractor,
        localRepository,
        factory,
        currentLanguageRepository);
  }
}
