/*
 * Fills the injected fields of RocketChatApplication from fourteen providers, one per field. The
 * constructor and create only keep the providers. injectMembers asks each provider for a value at
 * every call and assigns it through the matching static setter, in the order the fields are
 * declared in the application. The static setters can also be called on their own to set one
 * field. RocketChatApplication.onCreate reads imagePipelineConfig, draweeConfig and
 * appLifecycleObserver right after its component's inject call, so those fields must be set by
 * then; a lateinit field that is left unset throws when it is first read.
 */
package chat.rocket.android.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import androidx.work.Worker;

import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RocketChatApplication_MembersInjector implements MembersInjector<RocketChatApplication> {
  /**
   * Gives the observer that onCreate adds to the process lifecycle. It is asked for a value on
   * every injectMembers call, not once when the provider is stored.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  /**
   * Gives the Worker injector. According to the application's own field comment, that injector
   * holds an empty map.
   */
  private final Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider;

  private final Provider<ImagePipelineConfig> imagePipelineConfigProvider;

  private final Provider<DraweeConfig> draweeConfigProvider;

  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AccountsRepository> accountRepositoryProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Gives the SharedPreferences bound under the ForMessages qualifier on the application's field.
   * The qualifier is resolved by whoever passes this provider in, not here.
   */
  private final Provider<SharedPreferences> messagesPrefsProvider;

  /**
   * Each provider is stored unchanged and with no null check. A null provider only fails later,
   * when injectMembers calls get on it.
   */
  public RocketChatApplication_MembersInjector(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider,
      Provider<ImagePipelineConfig> imagePipelineConfigProvider,
      Provider<DraweeConfig> draweeConfigProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SharedPreferences> messagesPrefsProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.workerInjectorProvider = workerInjectorProvider;
    this.imagePipelineConfigProvider = imagePipelineConfigProvider;
    this.draweeConfigProvider = draweeConfigProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.messagesPrefsProvider = messagesPrefsProvider;
  }

  /**
   * Builds the injector with the same providers as the constructor and returns it as the plain
   * MembersInjector interface.
   */
  public static MembersInjector<RocketChatApplication> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider,
      Provider<ImagePipelineConfig> imagePipelineConfigProvider,
      Provider<DraweeConfig> draweeConfigProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<AccountsRepository> accountRepositoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SharedPreferences> messagesPrefsProvider) {
    return new RocketChatApplication_MembersInjector(
        appLifecycleObserverProvider,
        activityDispatchingAndroidInjectorProvider,
        serviceDispatchingAndroidInjectorProvider,
        broadcastReceiverInjectorProvider,
        workerInjectorProvider,
        imagePipelineConfigProvider,
        draweeConfigProvider,
        getCurrentServerInteractorProvider,
        settingsInteractorProvider,
        tokenRepositoryProvider,
        localRepositoryProvider,
        accountRepositoryProvider,
        factoryProvider,
        messagesPrefsProvider);
  }

  @Override
  public void injectMembers(RocketChatApplication instance) {
    // Each value is fetched just before it is assigned. If a provider throws partway through, the
    // fields before it stay set and the later ones keep whatever they held before.
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectActivityDispatchingAndroidInjector(
        instance,
        activityDispatchingAndroidInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(
        instance,
        serviceDispatchingAndroidInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    // The Worker injector is fetched and stored like every other field, although the application
    // only hands out its activity, service and receiver injectors.
    injectWorkerInjector(instance, workerInjectorProvider.get());
    injectImagePipelineConfig(instance, imagePipelineConfigProvider.get());
    injectDraweeConfig(instance, draweeConfigProvider.get());
    injectGetCurrentServerInteractor(instance, getCurrentServerInteractorProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    // The messages preferences are assigned last. That order only matters if a provider above
    // throws first.
    injectMessagesPrefs(instance, messagesPrefsProvider.get());
  }

  /**
   * Writes the field directly, with no check. A null stored here makes a later Kotlin read of this
   * lateinit field throw, just as if it had never been set.
   */
  public static void injectAppLifecycleObserver(
      RocketChatApplication instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectActivityDispatchingAndroidInjector(
      RocketChatApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectServiceDispatchingAndroidInjector(
      RocketChatApplication instance,
      DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }

  public static void injectBroadcastReceiverInjector(
      RocketChatApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectWorkerInjector(
      RocketChatApplication instance,
      DispatchingAndroidInjector<Worker> workerInjector) {
    instance.workerInjector = workerInjector;
  }

  public static void injectImagePipelineConfig(
      RocketChatApplication instance,
      ImagePipelineConfig imagePipelineConfig) {
    instance.imagePipelineConfig = imagePipelineConfig;
  }

  /**
   * Like the other setters, it assigns directly. The value must be in place before onCreate passes
   * it to Fresco.initialize.
   */
  public static void injectDraweeConfig(RocketChatApplication instance, DraweeConfig draweeConfig) {
    instance.draweeConfig = draweeConfig;
  }

  public static void injectGetCurrentServerInteractor(
      RocketChatApplication instance,
      GetCurrentServerInteractor getCurrentServerInteractor) {
    instance.getCurrentServerInteractor = getCurrentServerInteractor;
  }

  public static void injectSettingsInteractor(
      RocketChatApplication instance,
      GetSettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectTokenRepository(
      RocketChatApplication instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectLocalRepository(
      RocketChatApplication instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectAccountRepository(
      RocketChatApplication instance,
      AccountsRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectFactory(
      RocketChatApplication instance,
      RocketChatClientFactory factory) {
    instance.factory = factory;
  }

  /**
   * Stores the ForMessages preferences. The injector does not check which SharedPreferences
   * instance it receives.
   */
  public static void injectMessagesPrefs(
      RocketChatApplication instance,
      SharedPreferences messagesPrefs) {
    instance.messagesPrefs = messagesPrefs;
  }
}
