/*
 * Fills the five injected fields of a ChatDetailsFragment: presenter, view-model factory, server
 * repository, settings interactor and user helper. It follows the activity injector in this
 * package and adds only the UserHelper field. injectMembers pulls one value from each provider in
 * declaration order and passes it to the matching static inject method, which writes the field
 * directly. Because the writes are plain assignments, the fields must be reachable from this
 * package. A second injectMembers call replaces every value.
 */
package chat.rocket.android.chatdetails.ui;

import chat.rocket.android.chatdetails.presentation.ChatDetailsPresenter;
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetSettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsFragment_MembersInjector implements MembersInjector<ChatDetailsFragment> {
  private final Provider<ChatDetailsPresenter> presenterProvider;

  private final Provider<ChatDetailsViewModelFactory> factoryProvider;

  private final Provider<CurrentServerRepository> serverUrlProvider;

  private final Provider<GetSettingsInteractor> settingsProvider;

  /**
   * The one dependency the activity injector lacks; it passes through the constructor, create()
   * and injectMembers like the other four.
   */
  private final Provider<UserHelper> userHelperProvider;

  public ChatDetailsFragment_MembersInjector(Provider<ChatDetailsPresenter> presenterProvider,
      Provider<ChatDetailsViewModelFactory> factoryProvider,
      Provider<CurrentServerRepository> serverUrlProvider,
      Provider<GetSettingsInteractor> settingsProvider,
      Provider<UserHelper> userHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.settingsProvider = settingsProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<ChatDetailsFragment> create(
      Provider<ChatDetailsPresenter> presenterProvider,
      Provider<ChatDetailsViewModelFactory> factoryProvider,
      Provider<CurrentServerRepository> serverUrlProvider,
      Provider<GetSettingsInteractor> settingsProvider,
      Provider<UserHelper> userHelperProvider) {
    return new ChatDetailsFragment_MembersInjector(presenterProvider, factoryProvider, serverUrlProvider, settingsProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(ChatDetailsFragment instance) {
    // Providers are called one after another, so a provider that throws leaves the fields before
    // it already set and the fields after it untouched.
    injectPresenter(instance, presenterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectServerUrl(instance, serverUrlProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectPresenter(ChatDetailsFragment instance,
      ChatDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFactory(ChatDetailsFragment instance, ChatDetailsViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectServerUrl(ChatDetailsFragment instance,
      CurrentServerRepository serverUrl) {
    instance.serverUrl = serverUrl;
  }

  public static void injectSettings(ChatDetailsFragment instance, GetSettingsInteractor settings) {
    instance.settings = settings;
  }

  /**
   * A direct reference write, like the other inject methods, with no check on the value.
   */
  public static void injectUserHelper(ChatDetailsFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
