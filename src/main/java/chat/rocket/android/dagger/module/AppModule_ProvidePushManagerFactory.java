/*
 * Assembles the PushManager binding from six dependencies, each held as a provider: the
 * Application, a GroupedPush, a NotificationManager, Moshi, and the account and settings
 * interactors. get forwards the stored providers to the static provideInstance, which resolves
 * every one of them and passes the values in a fixed order to the proxy method. That method calls
 * AppModule's providePushManager and rejects a null result. create is how a graph builds this
 * factory from the module and the providers.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;
import android.app.NotificationManager;

import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.push.PushManager;
import chat.rocket.android.server.domain.GetAccountInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  private final Provider<GroupedPush> groupedPushNotificationsProvider;

  /**
   * The NotificationManager also arrives through a provider, so each get asks that provider for a
   * manager rather than reusing one held here.
   */
  private final Provider<NotificationManager> managerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<GetAccountInteractor> getAccountInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  public AppModule_ProvidePushManagerFactory(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<GroupedPush> groupedPushNotificationsProvider,
      Provider<NotificationManager> managerProvider,
      Provider<Moshi> moshiProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.groupedPushNotificationsProvider = groupedPushNotificationsProvider;
    this.managerProvider = managerProvider;
    this.moshiProvider = moshiProvider;
    this.getAccountInteractorProvider = getAccountInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
  }

  @Override
  public PushManager get() {
    return provideInstance(
        module,
        contextProvider,
        groupedPushNotificationsProvider,
        managerProvider,
        moshiProvider,
        getAccountInteractorProvider,
        getSettingsInteractorProvider);
  }

  public static PushManager provideInstance(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<GroupedPush> groupedPushNotificationsProvider,
      Provider<NotificationManager> managerProvider,
      Provider<Moshi> moshiProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider) {
    // All six providers are resolved here, left to right as listed, before the module method runs.
    // An exception from any of them stops the chain and leaves the later providers unasked.
    // Resolution happens on every get, so each PushManager is built from whatever those providers
    // return at that moment.
    return proxyProvidePushManager(
        module,
        contextProvider.get(),
        groupedPushNotificationsProvider.get(),
        managerProvider.get(),
        moshiProvider.get(),
        getAccountInteractorProvider.get(),
        getSettingsInteractorProvider.get());
  }

  public static AppModule_ProvidePushManagerFactory create(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<GroupedPush> groupedPushNotificationsProvider,
      Provider<NotificationManager> managerProvider,
      Provider<Moshi> moshiProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider) {
    return new AppModule_ProvidePushManagerFactory(
        module,
        contextProvider,
        groupedPushNotificationsProvider,
        managerProvider,
        moshiProvider,
        getAccountInteractorProvider,
        getSettingsInteractorProvider);
  }

  public static PushManager proxyProvidePushManager(
      AppModule instance,
      Application context,
      GroupedPush groupedPushNotifications,
      NotificationManager manager,
      Moshi moshi,
      GetAccountInteractor getAccountInteractor,
      GetSettingsInteractor getSettingsInteractor) {
    // The argument order must match providePushManager's parameters; a null result throws a
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.providePushManager(context, groupedPushNotifications, manager, moshi, getAccountInteractor, getSettingsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
