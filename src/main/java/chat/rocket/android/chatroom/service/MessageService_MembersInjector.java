/*
 * Puts the three dependencies a MessageService needs into its fields: the connection-manager
 * factory, the database-manager factory and the accounts interactor. Each injectMembers call takes
 * one value from each provider, in that order, and hands it to a static setter that writes the
 * service's field directly, so those fields must be visible to this package. The static create
 * method and the setters allow the same assignments with or without an injector instance.
 */
package chat.rocket.android.chatroom.service;

import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageService_MembersInjector implements MembersInjector<MessageService> {
  private final Provider<ConnectionManagerFactory> factoryProvider;

  private final Provider<DatabaseManagerFactory> dbFactoryProvider;

  private final Provider<GetAccountsInteractor> getAccountsInteractorProvider;

  public MessageService_MembersInjector(
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<DatabaseManagerFactory> dbFactoryProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider) {
    this.factoryProvider = factoryProvider;
    this.dbFactoryProvider = dbFactoryProvider;
    this.getAccountsInteractorProvider = getAccountsInteractorProvider;
  }

  public static MembersInjector<MessageService> create(
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<DatabaseManagerFactory> dbFactoryProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider) {
    return new MessageService_MembersInjector(
        factoryProvider,
        dbFactoryProvider,
        getAccountsInteractorProvider);
  }

  /**
   * Every call asks each provider again and keeps nothing in this object, so what two services
   * receive depends only on what the providers return per call.
   */
  @Override
  public void injectMembers(MessageService instance) {
    injectFactory(instance, factoryProvider.get());
    injectDbFactory(instance, dbFactoryProvider.get());
    injectGetAccountsInteractor(instance, getAccountsInteractorProvider.get());
  }

  public static void injectFactory(MessageService instance, ConnectionManagerFactory factory) {
    instance.factory = factory;
  }

  public static void injectDbFactory(MessageService instance, DatabaseManagerFactory dbFactory) {
    instance.dbFactory = dbFactory;
  }

  public static void injectGetAccountsInteractor(
      MessageService instance,
      GetAccountsInteractor getAccountsInteractor) {
    instance.getAccountsInteractor = getAccountsInteractor;
  }
}
