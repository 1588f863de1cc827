/*
 * Creates PersonalInfoPresent instances from six providers: a cancel strategy, a server String, a
 * database manager, a client factory, an ItemContact.View and a LocalRepository. The view comes
 * fifth here, after the strategy and the data sources, not first as in GroupDetailPresent. get
 * goes through provideInstance, which resolves each provider once, left to right, and constructs a
 * new presenter. create only wraps providers, and newPersonalInfoPresent takes resolved values.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoPresent_Factory implements Factory<PersonalInfoPresent> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<ItemContact.View> viewProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Keeps the providers without resolving them, so creating this factory touches none of its
   * dependencies.
   */
  public PersonalInfoPresent_Factory(Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider, Provider<ItemContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.viewProvider = viewProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Every call returns a separate presenter; nothing is reused.
   */
  @Override
  public PersonalInfoPresent get() {
    return provideInstance(strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, viewProvider, localRepositoryProvider);
  }

  public static PersonalInfoPresent provideInstance(
      Provider<CancelStrategy> strategyProvider, Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider, Provider<ItemContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Each provider is queried once per presenter, left to right, and its result is passed on
    // without a null check.
    return new PersonalInfoPresent(strategyProvider.get(), currentServerProvider.get(), dbManagerProvider.get(), factoryProvider.get(), viewProvider.get(), localRepositoryProvider.get());
  }

  public static PersonalInfoPresent_Factory create(
      Provider<CancelStrategy> strategyProvider, Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider, Provider<ItemContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Wraps the providers in a new factory; no provider runs until get.
    return new PersonalInfoPresent_Factory(strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, viewProvider, localRepositoryProvider);
  }

  public static PersonalInfoPresent newPersonalInfoPresent(CancelStrategy strategy,
      String currentServer, DatabaseManager dbManager, RocketChatClientFactory factory,
      ItemContact.View view, LocalRepository localRepository) {
    // Takes the same six values in the same order as provideInstance, supplied directly by the
    // caller.
    return new PersonalInfoPresent(strategy, currentServer, dbManager, factory, view, localRepository);
  }
}
