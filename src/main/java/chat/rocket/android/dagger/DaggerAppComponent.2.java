package chat.rocket.android.dagger;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import androidx.work.Worker;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.chatinformation.ui.MessageInfoActivity;
import chat.rocket.android.chatroom.service.MessageService;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.RedPacketActivity;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.UnreadUserActivity;
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity;
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;
import chat.rocket.android.chatrooms.ui.SetStatusActivity;
import chat.rocket.android.chatrooms.ui.SettingActivity;
import chat.rocket.android.college.ui.CollegeHomeActivity;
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
import chat.rocket.android.dagger.module.AppModule_ProvideConnectingServerRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideJobSchedulerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideJobSchedulerInteractorFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessagesSharedPreferencesFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideNotificationManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSendMessageJobFactory;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.directory.ui.DirectoryActivity;
import chat.rocket.android.draw.main.ui.DrawingActivity;
import chat.rocket.android.helper.MessageParser;
import chat.rocket.android.main.ui.NewMainActivity;
import chat.rocket.android.main.ui.ScanResultActivity;
import chat.rocket.android.mine.password.ui.PasswordActivity;
import chat.rocket.android.mine.ui.RedPacketRecordActivity;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;
import chat.rocket.android.organization.ui.OrgDetailActivity;
import chat.rocket.android.organization.ui.OrgMyGroupActivity;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;
import chat.rocket.android.organization.ui.OrgSearchActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity;
import chat.rocket.android.push.DeleteReceiver;
import chat.rocket.android.push.DirectReplyReceiver;
import chat.rocket.android.repeat.ui.RepeatActivity;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.JobSchedulerInteractor;
import chat.rocket.android.server.domain.MessagesRepository;
import chat.rocket.android.server.ui.ChangeServerActivity;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;
import chat.rocket.android.videoconference.ui.VideoConferenceActivity;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dependency graph for the app. Activities, the message service and the two push receivers each
 * get their own subcomponent, whose builders are reached through the provider fields below. Most
 * getters build a new object per call; sharing depends only on the providers and module methods
 * they delegate to.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One builder provider per injectable activity. Each provider must also be added to the activity
   * map, or that activity cannot be injected.
   */
  private Provider<ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder> addAdministratorActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder> authenticationActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder> cameraVideoActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder> changeServerActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder> chatDetailsActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder> chatHistoryActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder> chooseAdministratorActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.Builder> chooseOwnerShipActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.Builder> collegeHomeActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder> directoryActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder> drawingActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder> groupDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.Builder> groupQrCodeActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder> groupRedPacketDetailsActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder> itemSearchActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder> languageSwitchActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.Builder> mainSearchActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder> messageInfoActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder> myStarsActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.Builder> newMainActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder> orgDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder> orgMyGroupActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.Builder> orgPersonalDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder> orgSearchActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.Builder> orgSearchMoreDepartmentsActivitySubcomponentBuilderProvider;
  private Provider<ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder> orgSearchMoreUsersActivitySubcomponentBuilderProvider;

  /**
   * Maps each activity class to the provider of its subcomponent builder, which serves as that
   * activity's injector factory. The count passed to builderWithExpectedSize matches the 41
   * entries below, but it only sizes the builder: a wrong count still builds, while a repeated key
   * makes build() throw IllegalArgumentException. An activity left out of this map cannot be
   * injected through the activity injector. The raw Provider casts are unchecked, so the compiler
   * does not verify that each builder fits AndroidInjector.Factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builderWithExpectedSize(41).put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentBuilderProvider).put(NewMainActivity.class, (Provider) newMainActivitySubcomponentBuilderProvider).put(ChatRoomActivity.class, (Provider) chatRoomActivitySubcomponentBuilderProvider).put(ChatHistoryActivity.class, (Provider) chatHistoryActivitySubcomponentBuilderProvider).put(UnreadUserActivity.class, (Provider) unreadUserActivitySubcomponentBuilderProvider).put(PasswordActivity.class, (Provider) passwordActivitySubcomponentBuilderProvider).put(ChangeServerActivity.class, (Provider) changeServerActivitySubcomponentBuilderProvider).put(MessageInfoActivity.class, (Provider) messageInfoActivitySubcomponentBuilderProvider).put(DrawingActivity.class, (Provider) drawingActivitySubcomponentBuilderProvider).put(VideoConferenceActivity.class, (Provider) videoConferenceActivitySubcomponentBuilderProvider).put(RepeatActivity.class, (Provider) repeatActivitySubcomponentBuilderProvider).put(OrgDetailActivity.class, (Provider) orgDetailActivitySubcomponentBuilderProvider).put(OrgMyGroupActivity.class, (Provider) orgMyGroupActivitySubcomponentBuilderProvider).put(OrgSearchActivity.class, (Provider) orgSearchActivitySubcomponentBuilderProvider).put(OrgSearchMoreUsersActivity.class, (Provider) orgSearchMoreUsersActivitySubcomponentBuilderProvider).put(OrgSearchMoreDepartmentsActivity.class, (Provider) orgSearchMoreDepartmentsActivitySubcomponentBuilderProvider).put(OrgPersonalDetailActivity.class, (Provider) orgPersonalDetailActivitySubcomponentBuilderProvider).put(PersonalDetailActivity.class, (Provider) personalDetailActivitySubcomponentBuilderProvider).put(DirectoryActivity.class, (Provider) directoryActivitySubcomponentBuilderProvider).put(ChatDetailsActivity.class, (Provider) chatDetailsActivitySubcomponentBuilderProvider).put(GroupDetailActivity.class, (Provider) groupDetailActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(SetStatusActivity.class, (Provider) setStatusActivitySubcomponentBuilderProvider).put(ScanResultActivity.class, (Provider) scanResultActivitySubcomponentBuilderProvider).put(CameraVideoActivity.class, (Provider) cameraVideoActivitySubcomponentBuilderProvider).put(LanguageSwitchActivity.class, (Provider) languageSwitchActivitySubcomponentBuilderProvider).put(MyStarsActivity.class, (Provider) myStarsActivitySubcomponentBuilderProvider).put(CollegeHomeActivity.class, (Provider) collegeHomeActivitySubcomponentBuilderProvider).put(ChooseOwnerShipActivity.class, (Provider) chooseOwnerShipActivitySubcomponentBuilderProvider).put(GroupQrCodeActivity.class, (Provider) groupQrCodeActivitySubcomponentBuilderProvider).put(ScanQrCodeWebViewActivity.class, (Provider) scanQrCodeWebViewActivitySubcomponentBuilderProvider).put(MainSearchActivity.class, (Provider) mainSearchActivitySubcomponentBuilderProvider).put(RelatedMessagesActivity.class, (Provider) relatedMessagesActivitySubcomponentBuilderProvider).put(ItemSearchActivity.class, (Provider) itemSearchActivitySubcomponentBuilderProvider).put(SetStatusDescriptionActivity.class, (Provider) setStatusDescriptionActivitySubcomponentBuilderProvider).put(RedPacketRecordActivity.class, (Provider) redPacketRecordActivitySubcomponentBuilderProvider).put(RedPacketActivity.class, (Provider) redPacketActivitySubcomponentBuilderProvider).put(GroupRedPacketDetailsActivity.class, (Provider) groupRedPacketDetailsActivitySubcomponentBuilderProvider).put(RedPacketDetailsActivity.class, (Provider) redPacketDetailsActivitySubcomponentBuilderProvider).put(ChooseAdministratorActivity.class, (Provider) chooseAdministratorActivitySubcomponentBuilderProvider).put(AddAdministratorActivity.class, (Provider) addAdministratorActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Rebuilds the 41-entry map and a new dispatching injector on every call; nothing here caches
   * either one.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    // MessageService is the only service with an injector. A service not listed here cannot be
    // injected through the service injector.
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(MessageService.class, (Provider) messageServiceSubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> getMapOfClassOfAndProviderOfFactoryOf3() {
    // ImmutableMap.of with two entries: if both keys were the same class, creating the map would
    // throw IllegalArgumentException.
    return ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of(DeleteReceiver.class, (Provider) deleteReceiverSubcomponentBuilderProvider, DirectReplyReceiver.class, (Provider) directReplyReceiverSubcomponentBuilderProvider);
  }

  /**
   * Receivers are injected only if they are DeleteReceiver or DirectReplyReceiver.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  private DispatchingAndroidInjector<Worker> getDispatchingAndroidInjectorOfWorker() {
    // The map is empty, so this injector has no factory for any Worker class and every Worker
    // injection request through it fails.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Worker>, Provider<AndroidInjector.Factory<? extends Worker>>>of());
  }

  /**
   * Each call returns a new interactor; only the repository from provideSettingsRepositoryProvider
   * can be shared.
   */
  private GetSettingsInteractor getGetSettingsInteractor() {
    return new GetSettingsInteractor(provideSettingsRepositoryProvider.get());
  }

  private SharedPreferences getForMessagesSharedPreferences() {
    // Asks the module on every call for the preferences used for messages. This instance is
    // separate from provideSharedPreferencesProvider.
    return AppModule_ProvideMessagesSharedPreferencesFactory.proxyProvideMessagesSharedPreferences(appModule, application);
  }

  private GetAccountsInteractor getGetAccountsInteractor() {
    // New interactor per call over the accounts repository provider.
    return new GetAccountsInteractor(provideAccountsRepositoryProvider.get());
  }

  private CurrentServerRepository getForAuthenticationCurrentServerRepository() {
    // Builds the connecting-server repository from the shared preferences held by
    // provideSharedPreferencesProvider. It does not use the messages preferences returned by
    // getForMessagesSharedPreferences.
    return AppModule_ProvideConnectingServerRepositoryFactory.proxyProvideConnectingServerRepository(appModule, provideSharedPreferencesProvider.get());
  }

  private DatabaseManager getDatabaseManager() {
    // Combines the factory from databaseManagerFactoryProvider with the string from
    // getNamedString. Every call runs the module method again.
    return AppModule_ProvideDatabaseManagerFactory.proxyProvideDatabaseManager(appModule, databaseManagerFactoryProvider.get(), getNamedString());
  }

  private AnalyticsTrackingInteractor getAnalyticsTrackingInteractor() {
    // New interactor per call over the analytics tracking repository provider.
    return new AnalyticsTrackingInteractor(provideAnalyticsTrackingRepositoryProvider.get());
  }

  private MessagesRepository getMessagesRepository() {
    // Calls getDatabaseManager on every request rather than reusing a manager held in this
    // component, so the repository is only as shared as the module method makes it.
    return AppModule_ProvideMessageRepositoryFactory.proxyProvideMessageRepository(appModule, getDatabaseManager());
  }

  private JobScheduler getJobScheduler() {
    // Obtains the job scheduler from the application through the module on every call.
    return AppModule_ProvideJobSchedulerFactory.proxyProvideJobScheduler(appModule, application);
  }

  private JobInfo getJobInfo() {
    // Asks the module for the job description used to send messages. It is not kept here between
    // calls.
    return AppModule_ProvideSendMessageJobFactory.proxyProvideSendMessageJob(appModule, application);
  }

  private JobSchedulerInteractor getJobSchedulerInteractor() {
    // The interactor takes the scheduler and the job description, both obtained from the
    // application through the module. Each call asks the module for new ones.
    return AppModule_ProvideJobSchedulerInteractorFactory.proxyProvideJobSchedulerInteractor(appModule, getJobScheduler(), getJobInfo());
  }

  private MessageParser getMessageParser() {
    // Passes arguments in the order the module method declares them. The current-server and
    // settings interactors are built fresh for this call.
    return AppModule_ProvideMessageParserFactory.proxyProvideMessageParser(appModule, application, provideConfigurationProvider.get(), getGetCurrentServerInteractor(), getGetSettingsInteractor());
  }

  private NotificationManager getNotificationManager() {
    // Obtains the notification manager from the application through the module on every call.
    return AppModule_ProvideNotificationManagerFactory.proxyProvideNotificationManager(appModule, application);
  }
}
