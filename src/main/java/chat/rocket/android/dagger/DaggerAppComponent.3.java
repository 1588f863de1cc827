package chat.rocket.android.dagger;
import android.app.Application;
import android.content.Context;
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
import chat.rocket.android.dagger.module.AppModule_ProvideAccountsRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideAnalyticsManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideAnalyticsTrackingRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideAnswersAnalyticsFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideBasicAuthRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideBasicAuthenticatorInterceptorFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideConfigurationFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideContextFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideCurrentLanguageRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideCurrentServerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideCurrentServerRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDraweeConfigFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDynamicLinkForFirebaseFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideGoogleAnalyticsForFirebaseFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideGroupedPushFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideHttpLoggingInterceptorFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideImagePipelineConfigFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideLocalRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMoshiFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideNotificationManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideOkHttpClientFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePermissionsRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePlatformLoggerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePushManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSettingsRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSharedPreferencesFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSortingAndGroupingRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideTokenRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideUserRepositoryFactory;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDeleteReceiver;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDirectReplyReceiver;
import chat.rocket.android.dagger.module.ServiceBuilder_BindMessageService;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.db.DatabaseManagerFactory_Factory;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor_Factory;
import chat.rocket.android.server.domain.GetAccountInteractor_Factory;
import chat.rocket.android.server.domain.GetAccountsInteractor_Factory;
import chat.rocket.android.server.domain.GetBasicAuthInteractor_Factory;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.SaveBasicAuthInteractor_Factory;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory_Factory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Application-wide object graph for the activities, the message service and the two receivers
 * listed below. Providers wrapped in DoubleCheck hand out one shared instance for the life of this
 * component. Bare factories build a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the same instance as the application field; the provider form is what the module
   * factories take as input.
   */
  private Provider<Application> applicationProvider;

  /**
   * Plain reference to the builder's module. Every AppModule_*Factory in initialize receives this
   * same instance, so all module provisions run against one module object.
   */
  private AppModule appModule;

  /**
   * Kept as the concrete factory type rather than a scoped provider, so each get() yields a fresh
   * interactor. The repository it wraps is still the single DoubleCheck instance.
   */
  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private GetBasicAuthInteractor_Factory getBasicAuthInteractorProvider;

  private Provider<DatabaseManagerFactory> databaseManagerFactoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  /**
   * Each builder provider below returns a new builder on every get(). Every injected activity,
   * service or receiver therefore gets its own subcomponent. Being inner classes, the builders can
   * reach this component's fields.
   */
  private Provider<ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder> authenticationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder> chatHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder> changeServerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder> messageInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder> drawingActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder> directoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder> chatDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder> groupDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder> cameraVideoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder> languageSwitchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder> myStarsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.Builder> collegeHomeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.Builder> chooseOwnerShipActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.Builder> groupQrCodeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.Builder> mainSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder> itemSearchActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder> groupRedPacketDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder> chooseAdministratorActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder> addAdministratorActivitySubcomponentBuilderProvider;

  private Provider<ServiceBuilder_BindMessageService.MessageServiceSubcomponent.Builder> messageServiceSubcomponentBuilderProvider;

  private Provider<ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.Builder> deleteReceiverSubcomponentBuilderProvider;

  private Provider<ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.Builder> directReplyReceiverSubcomponentBuilderProvider;

  /**
   * Scoped: one Context for the whole component, derived from applicationProvider in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Same object passed to InstanceFactory for applicationProvider; assigned only in initialize.
   */
  private Application application;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private GetAccountsInteractor_Factory getAccountsInteractorProvider;

  private GetSettingsInteractor_Factory getSettingsInteractorProvider;

  private GetAccountInteractor_Factory getAccountInteractorProvider;

  private AnalyticsTrackingInteractor_Factory analyticsTrackingInteractorProvider;

  /**
   * Wires every provider exactly once. Order matters: each create() call reads the provider fields
   * passed to it at that moment. Moving an assignment below its first use would capture null and
   * fail only on the first get(). Only the construction of the DoubleCheck wrappers happens here;
   * their instances are built lazily on first get().
   */
  private void initialize(final Builder builder) {
    // InstanceFactory rejects a null instance, so a builder without an application fails here
    // rather than on first use.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Shared preferences are the root of most repositories below (current server, basic auth,
    // token, local, accounts, language, analytics tracking, sorting). They must be assigned first.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
    // Must follow the shared preferences provider it reads. getCurrentServerInteractorProvider
    // depends on it in turn.
    this.provideCurrentServerRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideCurrentServerRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider));
    // Assigned before any code reads it; all later provisions take builder.appModule directly, so
    // this copy and those arguments are the same object.
    this.appModule = builder.appModule;
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(AppModule_ProvideHttpLoggingInterceptorFactory.create(builder.appModule));
    this.providePlatformLoggerProvider =
        DoubleCheck.provider(AppModule_ProvidePlatformLoggerFactory.create(builder.appModule));
    // Unscoped, so each consumer that resolves it gets a new interactor. It must exist before
    // Moshi, the analytics manager, the current-server provision and the message parser, which all
    // take it.
    this.getCurrentServerInteractorProvider =
        GetCurrentServerInteractor_Factory.create(provideCurrentServerRepositoryProvider);
    // Moshi depends on the logger and the current-server interactor, so both are wired above. It
    // is scoped, so every repository that takes it shares one instance.
    this.provideMoshiProvider =
        DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(builder.appModule, providePlatformLoggerProvider, getCurrentServerInteractorProvider));
    this.provideBasicAuthRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideBasicAuthRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider, provideMoshiProvider));
    // Both basic-auth interactors wrap the same scoped repository. Reads and saves therefore go
    // through one store even though the interactors themselves are not shared.
    this.getBasicAuthInteractorProvider =
        GetBasicAuthInteractor_Factory.create(provideBasicAuthRepositoryProvider);
    this.saveBasicAuthInteractorProvider =
        SaveBasicAuthInteractor_Factory.create(provideBasicAuthRepositoryProvider);
    // The interceptor is scoped and gets its interactors once, when it is first built.
    this.provideBasicAuthenticatorInterceptorProvider =
        DoubleCheck.provider(AppModule_ProvideBasicAuthenticatorInterceptorFactory.create(builder.appModule, getBasicAuthInteractorProvider, saveBasicAuthInteractorProvider));
    // Single HTTP client for the component. It is built from the logging and basic-auth
    // interceptors above, and it is also reused by the image pipeline config, so both share one
    // client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideHttpLoggingInterceptorProvider, provideBasicAuthenticatorInterceptorProvider));
    this.provideTokenRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideTokenRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider, provideMoshiProvider));
    // The client factory is scoped and takes the shared HTTP client, token repository and logger.
    // Those three must be assigned before this line.
    this.rocketChatClientFactoryProvider =
        DoubleCheck.provider(RocketChatClientFactory_Factory.create(provideOkHttpClientProvider, provideTokenRepositoryProvider, providePlatformLoggerProvider));
    // The database manager factory needs the token repository, so it follows that provider.
    this.databaseManagerFactoryProvider =
        DoubleCheck.provider(DatabaseManagerFactory_Factory.create(applicationProvider, provideTokenRepositoryProvider));
    // Last of the core chain: it needs both the client factory and the database manager factory.
    // Those two in turn need everything wired above.
    this.connectionManagerFactoryProvider =
        DoubleCheck.provider(ConnectionManagerFactory_Factory.create(rocketChatClientFactoryProvider, databaseManagerFactoryProvider));
    // The subcomponent builder providers from here on capture no other provider field. Their
    // position in initialize does not affect the order rules above.
    this.authenticationActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder get() {
        return new AuthenticationActivitySubcomponentBuilder();
      }
    };
    // Same pattern as the authentication builder: a fresh builder on each get(), never shared.
    this.newMainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.Builder get() {
        return new NewMainActivitySubcomponentBuilder();
      }
    };
    this.chatRoomActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder get() {
        return new ChatRoomActivitySubcomponentBuilder();
      }
    };
    this.chatHistoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder get() {
        return new ChatHistoryActivitySubcomponentBuilder();
      }
    };
    this.unreadUserActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.Builder get() {
        return new UnreadUserActivitySubcomponentBuilder();
      }
    };
    this.passwordActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent.Builder get() {
        return new PasswordActivitySubcomponentBuilder();
      }
    };
    this.changeServerActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder get() {
        return new ChangeServerActivitySubcomponentBuilder();
      }
    };
    this.messageInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder get() {
        return new MessageInfoActivitySubcomponentBuilder();
      }
    };
    this.drawingActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder get() {
        return new DrawingActivitySubcomponentBuilder();
      }
    };
    this.videoConferenceActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent.Builder get() {
        return new VideoConferenceActivitySubcomponentBuilder();
      }
    };
    this.repeatActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.Builder get() {
        return new RepeatActivitySubcomponentBuilder();
      }
    };
    this.orgDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder get() {
        return new OrgDetailActivitySubcomponentBuilder();
      }
    };
    this.orgMyGroupActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder get() {
        return new OrgMyGroupActivitySubcomponentBuilder();
      }
    };
    this.orgSearchActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder get() {
        return new OrgSearchActivitySubcomponentBuilder();
      }
    };
    this.orgSearchMoreUsersActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder get() {
        return new OrgSearchMoreUsersActivitySubcomponentBuilder();
      }
    };
    this.orgSearchMoreDepartmentsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.Builder get() {
        return new OrgSearchMoreDepartmentsActivitySubcomponentBuilder();
      }
    };
    this.orgPersonalDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.Builder get() {
        return new OrgPersonalDetailActivitySubcomponentBuilder();
      }
    };
    this.personalDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.Builder get() {
        return new PersonalDetailActivitySubcomponentBuilder();
      }
    };
    this.directoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder get() {
        return new DirectoryActivitySubcomponentBuilder();
      }
    };
    this.chatDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder get() {
        return new ChatDetailsActivitySubcomponentBuilder();
      }
    };
    this.groupDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder get() {
        return new GroupDetailActivitySubcomponentBuilder();
      }
    };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    this.setStatusActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent.Builder get() {
        return new SetStatusActivitySubcomponentBuilder();
      }
    };
    this.scanResultActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent.Builder get() {
        return new ScanResultActivitySubcomponentBuilder();
      }
    };
    this.cameraVideoActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder get() {
        return new CameraVideoActivitySubcomponentBuilder();
      }
    };
    this.languageSwitchActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder get() {
        return new LanguageSwitchActivitySubcomponentBuilder();
      }
    };
    this.myStarsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder get() {
        return new MyStarsActivitySubcomponentBuilder();
      }
    };
    this.collegeHomeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.Builder get() {
        return new CollegeHomeActivitySubcomponentBuilder();
      }
    };
    this.chooseOwnerShipActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.Builder get() {
        return new ChooseOwnerShipActivitySubcomponentBuilder();
      }
    };
    this.groupQrCodeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.Builder get() {
        return new GroupQrCodeActivitySubcomponentBuilder();
      }
    };
    this.scanQrCodeWebViewActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent.Builder get() {
        return new ScanQrCodeWebViewActivitySubcomponentBuilder();
      }
    };
    this.mainSearchActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.Builder get() {
        return new MainSearchActivitySubcomponentBuilder();
      }
    };
    this.relatedMessagesActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent.Builder get() {
        return new RelatedMessagesActivitySubcomponentBuilder();
      }
    };
    this.itemSearchActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder get() {
        return new ItemSearchActivitySubcomponentBuilder();
      }
    };
    this.setStatusDescriptionActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent.Builder get() {
        return new SetStatusDescriptionActivitySubcomponentBuilder();
      }
    };
    this.redPacketRecordActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent.Builder get() {
        return new RedPacketRecordActivitySubcomponentBuilder();
      }
    };
    this.redPacketActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent.Builder get() {
        return new RedPacketActivitySubcomponentBuilder();
      }
    };
    this.groupRedPacketDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder get() {
        return new GroupRedPacketDetailsActivitySubcomponentBuilder();
      }
    };
    this.redPacketDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent.Builder get() {
        return new RedPacketDetailsActivitySubcomponentBuilder();
      }
    };
    this.chooseAdministratorActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder get() {
        return new ChooseAdministratorActivitySubcomponentBuilder();
      }
    };
    this.addAdministratorActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder get() {
        return new AddAdministratorActivitySubcomponentBuilder();
      }
    };
    // Service and receivers use the same per-request builder pattern as the activities. Each start
    // or broadcast that injects gets its own subcomponent.
    this.messageServiceSubcomponentBuilderProvider =
        new Provider<ServiceBuilder_BindMessageService.MessageServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilder_BindMessageService.MessageServiceSubcomponent.Builder get() {
        return new MessageServiceSubcomponentBuilder();
      }
    };
    this.deleteReceiverSubcomponentBuilderProvider =
        new Provider<ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.Builder>() {
      @Override
      public ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.Builder get() {
        return new DeleteReceiverSubcomponentBuilder();
      }
    };
    this.directReplyReceiverSubcomponentBuilderProvider =
        new Provider<ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.Builder>() {
      @Override
      public ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.Builder get() {
        return new DirectReplyReceiverSubcomponentBuilder();
      }
    };
    // Scoped context provider derived from applicationProvider. The image pipeline config on the
    // next line needs it, so it must come first.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // Reuses provideOkHttpClientProvider instead of building a second client. It therefore depends
    // on the whole client chain wired at the top of initialize.
    this.provideImagePipelineConfigProvider =
        DoubleCheck.provider(AppModule_ProvideImagePipelineConfigFactory.create(builder.appModule, provideContextProvider, provideOkHttpClientProvider));
    this.provideDraweeConfigProvider =
        DoubleCheck.provider(AppModule_ProvideDraweeConfigFactory.create(builder.appModule));
    // Local, settings and permissions repositories all hang off this one scoped instance. Settings
    // and permissions must be assigned after it.
    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideLocalRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider, provideMoshiProvider));
    this.provideSettingsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideSettingsRepositoryFactory.create(builder.appModule, provideLocalRepositoryProvider));
    // Scoped accounts repository shared by both the plural and single account interactors further
    // down.
    this.provideAccountsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideAccountsRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider, provideMoshiProvider));
    // Assigned from the same builder field as applicationProvider, so both always refer to one
    // application.
    this.application = builder.application;
    this.provideCurrentLanguageRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideCurrentLanguageRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider));
    this.provideDynamicLinkForFirebaseProvider =
        DoubleCheck.provider(AppModule_ProvideDynamicLinkForFirebaseFactory.create(builder.appModule, applicationProvider));
    this.provideAnalyticsTrackingRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticsTrackingRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider));
    // Unscoped interactor over the scoped tracking repository. Each get() gives a new wrapper
    // around the same stored state.
    this.analyticsTrackingInteractorProvider =
        AnalyticsTrackingInteractor_Factory.create(provideAnalyticsTrackingRepositoryProvider);
    this.getAccountsInteractorProvider =
        GetAccountsInteractor_Factory.create(provideAccountsRepositoryProvider);
    this.provideAnswersAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvideAnswersAnalyticsFactory.create(builder.appModule));
    this.provideGoogleAnalyticsForFirebaseProvider =
        DoubleCheck.provider(AppModule_ProvideGoogleAnalyticsForFirebaseFactory.create(builder.appModule, applicationProvider));
    // Needs five inputs, so every one of them is assigned above this line. Because the manager is
    // scoped, its interactors and analytics back ends are resolved once, when the manager is first
    // created.
    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticsManagerFactory.create(builder.appModule, analyticsTrackingInteractorProvider, getCurrentServerInteractorProvider, getAccountsInteractorProvider, provideAnswersAnalyticsProvider, provideGoogleAnalyticsForFirebaseProvider));
    this.providePermissionsRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvidePermissionsRepositoryFactory.create(builder.appModule, provideLocalRepositoryProvider, provideMoshiProvider));
    // Scoped: the grouped-push value is created once and shared with the push manager below.
    this.provideGroupedPushProvider =
        DoubleCheck.provider(AppModule_ProvideGroupedPushFactory.create(builder.appModule));
    this.provideSortingAndGroupingRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideSortingAndGroupingRepositoryFactory.create(builder.appModule, provideSharedPreferencesProvider));
    // Not wrapped in DoubleCheck: each get() asks the current-server interactor again. A changed
    // current server is therefore seen on the next request instead of being fixed at first use.
    this.provideCurrentServerProvider =
        AppModule_ProvideCurrentServerFactory.create(builder.appModule, getCurrentServerInteractorProvider);
    // Also unscoped: each get() calls the module again with a freshly resolved current server. The
    // database manager factory behind it stays a single shared instance.
    this.provideDatabaseManagerProvider =
        AppModule_ProvideDatabaseManagerFactory.create(builder.appModule, databaseManagerFactoryProvider, provideCurrentServerProvider);
    // Scoped, with no inputs besides the module, so it can sit anywhere after appModule is set.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideUserRepositoryFactory.create(builder.appModule));
    // Scoped configuration derived from the application. The message parser below takes it, so it
    // is assigned first.
    this.provideConfigurationProvider =
        DoubleCheck.provider(AppModule_ProvideConfigurationFactory.create(builder.appModule, applicationProvider));
    this.getSettingsInteractorProvider =
        GetSettingsInteractor_Factory.create(provideSettingsRepositoryProvider);
    // Unscoped: every injection point gets its own parser. That parser is built from the
    // application, the configuration, the current-server interactor and the settings interactor as
    // they resolve at that moment.
    this.provideMessageParserProvider =
        AppModule_ProvideMessageParserFactory.create(builder.appModule, applicationProvider, provideConfigurationProvider, getCurrentServerInteractorProvider, getSettingsInteractorProvider);
    // Unscoped notification manager provision. Each get() calls the module method again with the
    // application.
    this.provideNotificationManagerProvider =
        AppModule_ProvideNotificationManagerFactory.create(builder.appModule, applicationProvider);
    // Second interactor over the shared accounts repository. It is needed only by the push
    // manager, so it is created just before it.
    this.getAccountInteractorProvider =
        GetAccountInteractor_Factory.create(provideAccountsRepositoryProvider);
    // Scoped push manager. It takes six providers, all of which must be assigned above. Being
    // created once, it receives one notification manager and one interactor of each kind for its
    // whole life, even though those providers are unscoped.
    this.providePushManagerProvider =
        DoubleCheck.provider(AppModule_ProvidePushManagerFactory.create(builder.appModule, applicationProvider, provideGroupedPushProvider, provideNotificationManagerProvider, provideMoshiProvider, getAccountInteractorProvider, getSettingsInteractorProvider));
  }
}
