/*
 * Fills the injected fields of a ChatDetailsActivity: presenter, view-model factory, server
 * repository and settings interactor. injectMembers asks each provider once, in that order, and
 * hands each value to the matching static inject method, which assigns the field directly. Those
 * static methods also let Dagger set a single field from a value it already holds. Direct
 * assignment requires the fields to be visible from this package. Whatever a provider returns,
 * null included, is stored as is.
 */
package chat.rocket.android.chatdetails.ui;

import chat.rocket.android.chatdetails.presentation.ChatDetailsActivityPresenter;
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetSettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsActivity_MembersInjector implements MembersInjector<ChatDetailsActivity> {
  private final Provider<ChatDetailsActivityPresenter> presenterProvider;

  private final Provider<ChatDetailsViewModelFactory> factoryProvider;

  private final Provider<CurrentServerRepository> serverUrlProvider;

  private final Provider<GetSettingsInteractor> settingsProvider;

  public ChatDetailsActivity_MembersInjector(
      Provider<ChatDetailsActivityPresenter> presenterProvider,
      Provider<ChatDetailsViewModelFactory> factoryProvider,
      Provider<CurrentServerRepository> serverUrlProvider,
      Provider<GetSettingsInteractor> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ChatDetailsActivity> create(
      Provider<ChatDetailsActivityPresenter> presenterProvider,
      Provider<ChatDetailsViewModelFactory> factoryProvider,
      Provider<CurrentServerRepository> serverUrlProvider,
      Provider<GetSettingsInteractor> settingsProvider) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new ChatDetailsActivity_MembersInjector(presenterProvider, factoryProvider, serverUrlProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ChatDetailsActivity instance) {
    // Each assignment replaces any value the field already held, so calling injectMembers twice
    // swaps in new provider results.
    injectPresenter(instance, presenterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectServerUrl(instance, serverUrlProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectPresenter(ChatDetailsActivity instance,
      ChatDetailsActivityPresenter presenter) {
    // A plain field write with no checks; the activity gets exactly the object passed in.
    instance.presenter = presenter;
  }

  public static void injectFactory(ChatDetailsActivity instance, ChatDetailsViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectServerUrl(ChatDetailsActivity instance,
      CurrentServerRepository serverUrl) {
    instance.serverUrl = serverUrl;
  }

  public static void injectSettings(ChatDetailsActivity instance, GetSettingsInteractor settings) {
    instance.settings = settings;
  }
}
