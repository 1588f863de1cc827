package chat.rocket.android.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.analytics.AnswersAnalytics;
import chat.rocket.android.analytics.GoogleAnalyticsForFirebase;
import chat.rocket.android.app.AppLifecycleObserver;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAddAdministratorActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAuthenticationActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindCameraVideoActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChangeServerActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatHistoryActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatRoomActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChooseAdministratorActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChooseOwnerShipActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindCollegeHomeActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindDirectoryActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindDrawingActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupQrCodeActivityActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupRedPacketDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindItemSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindLanguageSwitchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMessageInfoActiviy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMyStarsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgMyGroupActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgPersonalDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchMoreDepartmentsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchMoreUsersActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindPasswordActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindPersonalDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketRecordActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRelatedMessagesActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRepeatActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindScanQrCodeWebViewActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindScanResultActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSetStatusActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSetStatusDescriptionActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSettingActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindUnreadUserActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindVideoConferenceActivity;
import chat.rocket.android.dagger.module.AppModule;
import chat.rocket.android.dagger.module.AppModule_ProvideCurrentServerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideNotificationManagerFactory;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDeleteReceiver;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDirectReplyReceiver;
import chat.rocket.android.dagger.module.ServiceBuilder_BindMessageService;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.push.PushManager;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor_Factory;
import chat.rocket.android.server.domain.AnalyticsTrackingRepository;
import chat.rocket.android.server.domain.BasicAuthRepository;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetAccountInteractor_Factory;
import chat.rocket.android.server.domain.GetAccountsInteractor_Factory;
import chat.rocket.android.server.domain.GetBasicAuthInteractor_Factory;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.SaveBasicAuthInteractor_Factory;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.SortingAndGroupingRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.domain.UsersRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.util.BasicAuthenticatorInterceptor;
import chat.rocket.android.util.HttpLoggingInterceptor;
import chat.rocket.common.util.PlatformLogger;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.noties.markwon.SpannableConfiguration;

/**
 * Generated DaggerAppComponent class, which wires the application's dependency graph.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a direct field, not only behind a provider, because getNamedString calls
   * provideCurrentServer on the module itself.
   */
  private AppModule appModule;

  private Application application;

  /**
   * These interactor factories are typed by their concrete factory classes instead of Provider, so
   * any replacement assigned here must be that exact factory type.
   */
  private AnalyticsTrackingInteractor_Factory analyticsTrackingInteractorProvider;

  private GetAccountsInteractor_Factory getAccountsInteractorProvider;

  private GetBasicAuthInteractor_Factory getBasicAuthInteractorProvider;

  private SaveBasicAuthInteractor_Factory saveBasicAuthInteractorProvider;

  private GetSettingsInteractor_Factory getSettingsInteractorProvider;

  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private GetAccountInteractor_Factory getAccountInteractorProvider;

  /**
   * Each provider field is assigned once per component and then shared by every injection through
   * it. Whether get() returns a new or a shared object depends on the provider, not on this field.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<PlatformLogger> providePlatformLoggerProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  /**
   * Typed by its concrete factory class, unlike the Provider fields around it, so a replacement
   * assigned here must be that exact class.
   */
  private AppModule_ProvideCurrentServerFactory provideCurrentServerProvider;

  /**
   * One builder provider per activity, service or broadcast receiver; each yields the Builder for
   * that target's subcomponent. A new injectable target needs another field of this same shape.
   */
  private Provider<ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder> authenticationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent.Builder> passwordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.Builder> newMainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder> languageSwitchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.Builder> repeatActivitySubcomponentBuilderProvider;

  /**
   * Services and broadcast receivers are bound through the same subcomponent builder pattern as
   * activities, so this list is not limited to activities.
   */
  private Provider<ServiceBuilder_BindMessageService.MessageServiceSubcomponent.Builder> messageServiceSubcomponentBuilderProvider;

  private Provider<ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.Builder> deleteReceiverSubcomponentBuilderProvider;

  private Provider<ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.Builder> directReplyReceiverSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent.Builder> setStatusActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder> changeServerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent.Builder> videoConferenceActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder> chooseAdministratorActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder> addAdministratorActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent.Builder> redPacketActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent.Builder> redPacketRecordActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder> groupDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder> groupRedPacketDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent.Builder> redPacketDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.Builder> personalDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder> orgDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.Builder> orgPersonalDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder> drawingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder> chatHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent.Builder> scanQrCodeWebViewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder> myStarsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder> orgSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.Builder> collegeHomeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder> orgMyGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder> directoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.Builder> orgSearchMoreDepartmentsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder> orgSearchMoreUsersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.Builder> unreadUserActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder> itemSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.Builder> mainSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder> cameraVideoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent.Builder> scanResultActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.Builder> chooseOwnerShipActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder> chatDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent.Builder> relatedMessagesActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent.Builder> setStatusDescriptionActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder> messageInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.Builder> groupQrCodeActivitySubcomponentBuilderProvider;

  /**
   * Fresco image-loading configuration, held as providers like the other dependencies.
   */
  private Provider<DraweeConfig> provideDraweeConfigProvider;

  private Provider<ImagePipelineConfig> provideImagePipelineConfigProvider;

  private Provider<BasicAuthenticatorInterceptor> provideBasicAuthenticatorInterceptorProvider;

  /**
   * Context is provided separately from applicationProvider; code that needs a Context injects it
   * through this provider instead of the Application type.
   */
  private Provider<Context> provideContextProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  /**
   * Concrete factory type rather than Provider, matching provideCurrentServerProvider above.
   */
  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;

  /**
   * getGetCurrentServerInteractor reads this field on every call, so it must be assigned before
   * that method runs.
   */
  private Provider<CurrentServerRepository> provideCurrentServerRepositoryProvider;

  private Provider<DatabaseManagerFactory> databaseManagerFactoryProvider;

  /**
   * Markwon SpannableConfiguration used for rendering formatted text.
   */
  private Provider<SpannableConfiguration> provideConfigurationProvider;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private Provider<BasicAuthRepository> provideBasicAuthRepositoryProvider;

  private Provider<AnalyticsTrackingRepository> provideAnalyticsTrackingRepositoryProvider;

  /**
   * Concrete factory type rather than Provider, as with the other AppModule factory fields.
   */
  private AppModule_ProvideMessageParserFactory provideMessageParserProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<UsersRepository> provideUserRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<SortingAndGroupingRepository> provideSortingAndGroupingRepositoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  /**
   * Concrete factory type rather than Provider, as with the other AppModule factory fields.
   */
  private AppModule_ProvideNotificationManagerFactory provideNotificationManagerProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  /**
   * Push handling is split between PushManager and GroupedPush, each with its own provider.
   */
  private Provider<PushManager> providePushManagerProvider;

  private Provider<GroupedPush> provideGroupedPushProvider;

  private Provider<GoogleAnalyticsForFirebase> provideGoogleAnalyticsForFirebaseProvider;

  private Provider<AnswersAnalytics> provideAnswersAnalyticsProvider;

  private Provider<DynamicLinksForFirebase> provideDynamicLinkForFirebaseProvider;

  /**
   * Sits beside the separate Firebase, Answers and dynamic link providers, each of which has its
   * own field.
   */
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Private, so a component can only be made through builder(). The helper getters below read
   * fields that start out null, so they work only after initialize(builder) has assigned those
   * fields.
   */
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a separate Builder. Every component built from one holds its own instance
   * fields, so two components never share the providers stored in them.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * A new interactor is made per call, wrapping whatever CurrentServerRepository the provider
   * returns at that moment. provideCurrentServerRepositoryProvider must be assigned before the
   * first call, or get() throws NullPointerException.
   */
  private GetCurrentServerInteractor getGetCurrentServerInteractor() {
    return new GetCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
  }

  /**
   * Nothing stores this value; it is recomputed on every call through a fresh
   * GetCurrentServerInteractor, so two calls can return different strings if the current server
   * changed in between. appModule must already be set, or this throws NullPointerException.
   */
  private String getNamedString() {
    return appModule.provideCurrentServer(getGetCurrentServerInteractor());
  }

  /**
   * Builds a new observer on every call; nothing here caches it. Java evaluates the arguments left
   * to right, so the current server string is resolved first, then a RocketChatClientFactory and a
   * ConnectionManagerFactory are taken from their providers. Each observer gets the server string
   * that was current when it was built.
   */
  private AppLifecycleObserver getAppLifecycleObserver() {
    return new AppLifecycleObserver(getNamedString(), rocketChatClientFactoryProvider.get(), connectionManagerFactoryProvider.get());
  }
}
