package chat.rocket.android.dagger;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Worker;
import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.analytics.AnswersAnalytics;
import chat.rocket.android.analytics.GoogleAnalyticsForFirebase;
import chat.rocket.android.app.AppLifecycleObserver;
import chat.rocket.android.app.RocketChatApplication;
import chat.rocket.android.app.RocketChatApplication_MembersInjector;
import chat.rocket.android.authentication.di.AuthenticationModule;
import chat.rocket.android.authentication.di.AuthenticationModule_AppLanguageViewFactory;
import chat.rocket.android.authentication.di.AuthenticationModule_ProvideAuthenticationNavigatorFactory;
import chat.rocket.android.authentication.di.AuthenticationModule_ProvideCancelStrategyFactory;
import chat.rocket.android.authentication.di.AuthenticationModule_ProvideJobFactory;
import chat.rocket.android.authentication.di.AuthenticationModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.authentication.login.di.LoginFragmentModule;
import chat.rocket.android.authentication.login.di.LoginFragmentModule_LoginViewFactory;
import chat.rocket.android.authentication.login.di.LoginFragmentProvider_ProvideLoginFragment;
import chat.rocket.android.authentication.login.presentation.LoginPresenter;
import chat.rocket.android.authentication.login.presentation.LoginView;
import chat.rocket.android.authentication.login.ui.LoginFragment;
import chat.rocket.android.authentication.login.ui.LoginFragment_MembersInjector;
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentModule;
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentModule_LoginOptionsViewFactory;
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentProvider_ProvidesLoginOptionFragment;
import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsPresenter;
import chat.rocket.android.authentication.loginoptions.presentation.LoginOptionsView;
import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment;
import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment_MembersInjector;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentModule;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentModule_OnBoardingViewFactory;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentProvider_ProvideOnBoardingFragment;
import chat.rocket.android.authentication.onboarding.presentation.OnBoardingPresenter;
import chat.rocket.android.authentication.onboarding.presentation.OnBoardingView;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment_MembersInjector;
import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.authentication.presentation.AuthenticationPresenter;
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentModule;
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentModule_RegisterUsernameViewFactory;
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment;
import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernamePresenter;
import chat.rocket.android.authentication.registerusername.presentation.RegisterUsernameView;
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment;
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment_MembersInjector;
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentModule;
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentModule_ResetPasswordViewFactory;
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentProvider_ProvideResetPasswordFragment;
import chat.rocket.android.authentication.resetpassword.presentation.ResetPasswordPresenter;
import chat.rocket.android.authentication.resetpassword.presentation.ResetPasswordView;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment_MembersInjector;
import chat.rocket.android.authentication.server.di.ServerFragmentModule;
import chat.rocket.android.authentication.server.di.ServerFragmentModule_ServerViewFactory;
import chat.rocket.android.authentication.server.di.ServerFragmentProvider_ProvideServerFragment;
import chat.rocket.android.authentication.server.presentation.ServerPresenter;
import chat.rocket.android.authentication.server.presentation.ServerView;
import chat.rocket.android.authentication.server.ui.ServerFragment;
import chat.rocket.android.authentication.server.ui.ServerFragment_MembersInjector;
import chat.rocket.android.authentication.signup.di.SignUpFragmentProvider_ProvideSignupFragment;
import chat.rocket.android.authentication.signup.di.SignupFragmentModule;
import chat.rocket.android.authentication.signup.di.SignupFragmentModule_SignupViewFactory;
import chat.rocket.android.authentication.signup.presentation.SignupPresenter;
import chat.rocket.android.authentication.signup.presentation.SignupView;
import chat.rocket.android.authentication.signup.ui.SignupFragment;
import chat.rocket.android.authentication.signup.ui.SignupFragment_MembersInjector;
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentModule;
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentModule_LoginViewFactory;
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentProvider_ProvideTwoFAFragment;
import chat.rocket.android.authentication.twofactor.presentation.TwoFAPresenter;
import chat.rocket.android.authentication.twofactor.presentation.TwoFAView;
import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment;
import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment_MembersInjector;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.authentication.ui.AuthenticationActivity_MembersInjector;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideChatRoomDaoFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideJobFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideMainNavigatorFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentModule;
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentModule_ChatDetailsViewFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentModule_ProvideChatRoomDaoFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentProvider_ProvidesChatDetailsFragment;
import chat.rocket.android.chatdetails.presentation.ChatDetailContact;
import chat.rocket.android.chatdetails.presentation.ChatDetailsActivityPresenter;
import chat.rocket.android.chatdetails.presentation.ChatDetailsPresenter;
import chat.rocket.android.chatdetails.presentation.ChatDetailsView;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity_MembersInjector;
import chat.rocket.android.chatdetails.ui.ChatDetailsFragment;
import chat.rocket.android.chatdetails.ui.ChatDetailsFragment_MembersInjector;
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentModule;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentModule_MessageInfoViewFactory;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentModule_ProvideJobFactory;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatinformation.di.MessageInfoFragmentProvider_ProvideMessageInfoFragment;
import chat.rocket.android.chatinformation.presentation.MessageInfoPresenter;
import chat.rocket.android.chatinformation.presentation.MessageInfoView;
import chat.rocket.android.chatinformation.ui.MessageInfoActivity;
import chat.rocket.android.chatinformation.ui.MessageInfoActivity_MembersInjector;
import chat.rocket.android.chatinformation.ui.MessageInfoFragment;
import chat.rocket.android.chatinformation.ui.MessageInfoFragment_MembersInjector;
import chat.rocket.android.chatroom.di.ChatHistoryModule;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ChatHistoryActivityViewFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideJobFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentModule;
import chat.rocket.android.chatroom.di.ChatRoomFragmentModule_ChatRoomViewFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentModule_ProvideGetCurrentUserInteractorFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentModule_ProvideRoomMapperFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentModule_ProvideUserDaoFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentProvider_ProvideChatRoomFragment;
import chat.rocket.android.chatroom.di.ChatRoomModule;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideChatRoomNavigatorFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideJobFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatroom.di.ReadUsersFragmentModule;
import chat.rocket.android.chatroom.di.ReadUsersFragmentModule_ChatRoomViewFactory;
import chat.rocket.android.chatroom.di.ReadUsersFragmentProvider_ProvideUnreadUsersFragment;
import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentModule;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentModule_ChatRoomViewFactory;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentProvider_ProvideUnreadUsersFragment;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator;
import chat.rocket.android.chatroom.presentation.ChatHistoryContract;
import chat.rocket.android.chatroom.presentation.ChatHistoryPresenter;
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.presentation.ChatRoomPresenter;
import chat.rocket.android.chatroom.presentation.ChatRoomView;
import chat.rocket.android.chatroom.presentation.ReadUsersPresenter;
import chat.rocket.android.chatroom.presentation.ReadUsersView;
import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter;
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView;
import chat.rocket.android.chatroom.presentation.UnreadUsersPresenter;
import chat.rocket.android.chatroom.presentation.UnreadUsersView;
import chat.rocket.android.chatroom.service.MessageService;
import chat.rocket.android.chatroom.service.MessageService_MembersInjector;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatroom.ui.ChatRoomActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.ChatRoomFragment;
import chat.rocket.android.chatroom.ui.ChatRoomFragment_MembersInjector;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.ReadUsersFragment;
import chat.rocket.android.chatroom.ui.ReadUsersFragment_MembersInjector;
import chat.rocket.android.chatroom.ui.RedPacketActivity;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.UnreadUserActivity;
import chat.rocket.android.chatroom.ui.UnreadUserActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.UnreadUsersFragment;
import chat.rocket.android.chatroom.ui.UnreadUsersFragment_MembersInjector;
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity;
import chat.rocket.android.chatroom.uimodel.UiModelMapper;
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy;
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy_Factory;
import chat.rocket.android.chatroom.uimodel.UiModelMapper_Factory;
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper;
import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule;
import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ChatRoomsViewFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideChatRoomDaoFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideConnectionManagerFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideFetchChatRoomsInteractorFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideRocketChatClientFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideRoomMapperFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentModule_ProvideUserDaoFactory;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider_ProvideChatRoomsFragment;
import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule;
import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentModule;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentProvider_ProvideGroupDetailFragment;
import chat.rocket.android.chatrooms.di.GroupDetailModule;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.GroupManageFragmentModule;
import chat.rocket.android.chatrooms.di.GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.chatrooms.di.GroupManageFragmentProvider_ProvideGroupManageFragment;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor;
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository;
import chat.rocket.android.chatrooms.presentation.AddAdministratorPresent;
import chat.rocket.android.chatrooms.presentation.AdministratorPresent;
import chat.rocket.android.chatrooms.presentation.ChatRoomsPresenter;
import chat.rocket.android.chatrooms.presentation.ChatRoomsView;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;
import chat.rocket.android.chatrooms.presentation.ItemContact;
import chat.rocket.android.chatrooms.presentation.MainSearchPresenter;
import chat.rocket.android.chatrooms.presentation.PersonalInfoPresent;
import chat.rocket.android.chatrooms.presentation.RelatedMessagesPresenter;
import chat.rocket.android.chatrooms.presentation.SettingContact;
import chat.rocket.android.chatrooms.presentation.SettingPresent;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment_MembersInjector;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupDetailFragment;
import chat.rocket.android.chatrooms.ui.GroupDetailFragment_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupManageFragment;
import chat.rocket.android.chatrooms.ui.GroupManageFragment_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity;
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;
import chat.rocket.android.chatrooms.ui.MainSearchActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.SetStatusActivity;
import chat.rocket.android.chatrooms.ui.SettingActivity;
import chat.rocket.android.chatrooms.ui.SettingActivity_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact;
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact;
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModelFactory;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.college.ui.CollegeHomeActivity;
import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.createchannel.di.CreateChannelModule;
import chat.rocket.android.createchannel.di.CreateChannelModule_CreateChannelViewFactory;
import chat.rocket.android.createchannel.di.CreateChannelProvider_ProvideCreateChannelFragment;
import chat.rocket.android.createchannel.presentation.CreateChannelPresenter;
import chat.rocket.android.createchannel.presentation.CreateChannelView;
import chat.rocket.android.createchannel.ui.CreateChannelFragment;
import chat.rocket.android.createchannel.ui.CreateChannelFragment_MembersInjector;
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
import chat.rocket.android.dagger.module.AppModule_ProvideConnectingServerRepositoryFactory;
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
import chat.rocket.android.dagger.module.AppModule_ProvideJobSchedulerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideJobSchedulerInteractorFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideLocalRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessagesSharedPreferencesFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMoshiFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideNotificationManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideOkHttpClientFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePermissionsRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePlatformLoggerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvidePushManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSendMessageJobFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSettingsRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSharedPreferencesFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideSortingAndGroupingRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideTokenRepositoryFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideUserRepositoryFactory;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDeleteReceiver;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDirectReplyReceiver;
import chat.rocket.android.dagger.module.ServiceBuilder_BindMessageService;
import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.db.DatabaseManagerFactory_Factory;
import chat.rocket.android.db.UserDao;
import chat.rocket.android.directory.ui.DirectoryActivity;
import chat.rocket.android.directory.ui.DirectoryActivity_MembersInjector;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.draw.main.di.DrawModule;
import chat.rocket.android.draw.main.di.DrawModule_ProvideCancelStrategyFactory;
import chat.rocket.android.draw.main.di.DrawModule_ProvideJobFactory;
import chat.rocket.android.draw.main.di.DrawModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.draw.main.di.DrawModule_ProvideMainViewFactory;
import chat.rocket.android.draw.main.presenter.DrawPresenter;
import chat.rocket.android.draw.main.presenter.DrawView;
import chat.rocket.android.draw.main.ui.DrawingActivity;
import chat.rocket.android.draw.main.ui.DrawingActivity_MembersInjector;
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentModule;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment;
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesPresenter;
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesView;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment_MembersInjector;
import chat.rocket.android.files.di.FilesFragmentModule;
import chat.rocket.android.files.di.FilesFragmentModule_ProvideFilesViewFactory;
import chat.rocket.android.files.di.FilesFragmentProvider_ProvideFilesFragment;
import chat.rocket.android.files.presentation.FilesPresenter;
import chat.rocket.android.files.presentation.FilesView;
import chat.rocket.android.files.ui.FilesFragment;
import chat.rocket.android.files.ui.FilesFragment_MembersInjector;
import chat.rocket.android.files.uimodel.FileUiModelMapper;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.ChatRoomRoleHelper_Factory;
import chat.rocket.android.helper.MessageHelper;
import chat.rocket.android.helper.MessageHelper_Factory;
import chat.rocket.android.helper.MessageParser;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentModule;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentModule_InviteUsersViewFactory;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentProvider_ProvideInviteUsersFragment;
import chat.rocket.android.inviteusers.presentation.InviteUsersPresenter;
import chat.rocket.android.inviteusers.presentation.InviteUsersView;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment_MembersInjector;
import chat.rocket.android.main.di.MainModule;
import chat.rocket.android.main.di.MainModule_AppLanguageViewFactory;
import chat.rocket.android.main.di.MainModule_ProvideCancelStrategyFactory;
import chat.rocket.android.main.di.MainModule_ProvideJobFactory;
import chat.rocket.android.main.di.MainModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.main.di.MainModule_ProvideMainNavigatorFactory;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.main.presentation.MainPresenter;
import chat.rocket.android.main.ui.NewMainActivity;
import chat.rocket.android.main.ui.NewMainActivity_MembersInjector;
import chat.rocket.android.main.ui.ScanResultActivity;
import chat.rocket.android.members.di.MembersFragmentModule;
import chat.rocket.android.members.di.MembersFragmentModule_MembersViewFactory;
import chat.rocket.android.members.di.MembersFragmentProvider_ProvideMembersFragment;
import chat.rocket.android.members.presentation.MembersPresenter;
import chat.rocket.android.members.presentation.MembersView;
import chat.rocket.android.members.ui.MembersFragment;
import chat.rocket.android.members.ui.MembersFragment_MembersInjector;
import chat.rocket.android.members.uimodel.MemberUiModelMapper;
import chat.rocket.android.mentions.di.MentionsFragmentModule;
import chat.rocket.android.mentions.di.MentionsFragmentModule_ProvideMentionsViewFactory;
import chat.rocket.android.mentions.di.MentionsFragmentProvider_ProvideMentionsFragment;
import chat.rocket.android.mentions.presentention.MentionsPresenter;
import chat.rocket.android.mentions.presentention.MentionsView;
import chat.rocket.android.mentions.ui.MentionsFragment;
import chat.rocket.android.mentions.ui.MentionsFragment_MembersInjector;
import chat.rocket.android.mine.di.MineFragmentModule;
import chat.rocket.android.mine.di.MineFragmentModule_SettingsViewFactory;
import chat.rocket.android.mine.di.MineFragmentProvider_ProvideSettingsFragment;
import chat.rocket.android.mine.password.di.PasswordFragmentModule;
import chat.rocket.android.mine.password.di.PasswordFragmentModule_PasswordViewFactory;
import chat.rocket.android.mine.password.di.PasswordFragmentModule_ProvideCancelStrategyFactory;
import chat.rocket.android.mine.password.di.PasswordFragmentModule_ProvideJobFactory;
import chat.rocket.android.mine.password.di.PasswordFragmentModule_SettingsLifecycleOwnerFactory;
import chat.rocket.android.mine.password.di.PasswordFragmentProvider_ProvidePasswordFragment;
import chat.rocket.android.mine.password.presentation.PasswordPresenter;
import chat.rocket.android.mine.password.presentation.PasswordView;
import chat.rocket.android.mine.password.ui.PasswordActivity;
import chat.rocket.android.mine.password.ui.PasswordActivity_MembersInjector;
import chat.rocket.android.mine.password.ui.PasswordFragment;
import chat.rocket.android.mine.password.ui.PasswordFragment_MembersInjector;
import chat.rocket.android.mine.presentation.MinePresenter;
import chat.rocket.android.mine.presentation.MineView;
import chat.rocket.android.mine.presentation.RedPacketRecordsPresenter;
import chat.rocket.android.mine.presentation.RedPacketRecordsView;
import chat.rocket.android.mine.presentation.SetStatusDescriptionPresenter;
import chat.rocket.android.mine.ui.MineFragment;
import chat.rocket.android.mine.ui.MineFragment_MembersInjector;
import chat.rocket.android.mine.ui.RedPacketRecordActivity;
import chat.rocket.android.mine.ui.RedPacketRecordActivity_MembersInjector;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity_MembersInjector;
import chat.rocket.android.organization.di.DirectoryActivityModule;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideJobFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideViewFactory;
import chat.rocket.android.organization.di.OrgMyGroupModule;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideJobFactory;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideJobFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideViewFactory;
import chat.rocket.android.organization.di.RedPacketRecordActivityModule;
import chat.rocket.android.organization.di.RedPacketRecordActivityModule_ProvideViewFactory;
import chat.rocket.android.organization.di.SettingActivityModule;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideJobFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideViewFactory;
import chat.rocket.android.organization.presenter.DirectoryActivityPresenter;
import chat.rocket.android.organization.presenter.DirectoryActivityView;
import chat.rocket.android.organization.presenter.OrgGroupInjectPresenter;
import chat.rocket.android.organization.presenter.OrgPersonalInfoContact;
import chat.rocket.android.organization.presenter.OrgPersonalInfoPresent;
import chat.rocket.android.organization.ui.OrgDetailActivity;
import chat.rocket.android.organization.ui.OrgDetailActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgMyGroupActivity;
import chat.rocket.android.organization.ui.OrgMyGroupActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchActivity;
import chat.rocket.android.organization.ui.OrgSearchActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity_MembersInjector;
import chat.rocket.android.profile.di.ProfileFragmentModule;
import chat.rocket.android.profile.di.ProfileFragmentModule_ProfileViewFactory;
import chat.rocket.android.profile.di.ProfileFragmentProvider_ProvideProfileFragment;
import chat.rocket.android.profile.presentation.ProfilePresenter;
import chat.rocket.android.profile.presentation.ProfileView;
import chat.rocket.android.profile.ui.ProfileFragment;
import chat.rocket.android.profile.ui.ProfileFragment_MembersInjector;
import chat.rocket.android.push.DeleteReceiver;
import chat.rocket.android.push.DeleteReceiver_MembersInjector;
import chat.rocket.android.push.DirectReplyReceiver;
import chat.rocket.android.push.DirectReplyReceiver_MembersInjector;
import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.push.PushManager;
import chat.rocket.android.repeat.di.RepeatFragmentModule;
import chat.rocket.android.repeat.di.RepeatFragmentModule_ProvideDirectoryViewFactory;
import chat.rocket.android.repeat.di.RepeatFragmentProvider_ProvideDirectoryFragment;
import chat.rocket.android.repeat.di.RepeatModule;
import chat.rocket.android.repeat.di.RepeatModule_ProvideCancelStrategyFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideJobFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideNavigatorFactory;
import chat.rocket.android.repeat.presentation.RepeatNavigator;
import chat.rocket.android.repeat.presentation.RepeatPresenter;
import chat.rocket.android.repeat.presentation.RepeatView;
import chat.rocket.android.repeat.ui.NewRepeatFragment;
import chat.rocket.android.repeat.ui.NewRepeatFragment_MembersInjector;
import chat.rocket.android.repeat.ui.RepeatActivity;
import chat.rocket.android.repeat.ui.RepeatActivity_MembersInjector;
import chat.rocket.android.server.di.ChangeServerModule;
import chat.rocket.android.server.di.ChangeServerModule_ChangeServerViewFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideCancelStrategyFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideChangeServerNavigatorFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideJobFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor_Factory;
import chat.rocket.android.server.domain.AnalyticsTrackingRepository;
import chat.rocket.android.server.domain.BasicAuthRepository;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetAccountInteractor;
import chat.rocket.android.server.domain.GetAccountInteractor_Factory;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.domain.GetAccountsInteractor_Factory;
import chat.rocket.android.server.domain.GetBasicAuthInteractor_Factory;
import chat.rocket.android.server.domain.GetConnectingServerInteractor;
import chat.rocket.android.server.domain.GetCurrentLanguageInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetCurrentUserInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.JobSchedulerInteractor;
import chat.rocket.android.server.domain.MessagesRepository;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor_Factory;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.RefreshPermissionsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.RemoveAccountInteractor;
import chat.rocket.android.server.domain.SaveAccountInteractor;
import chat.rocket.android.server.domain.SaveBasicAuthInteractor_Factory;
import chat.rocket.android.server.domain.SaveConnectingServerInteractor;
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor;
import chat.rocket.android.server.domain.SaveCurrentServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.SortingAndGroupingInteractor;
import chat.rocket.android.server.domain.SortingAndGroupingRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.domain.UsersRepository;
import chat.rocket.android.server.infrastructure.ConnectionManager;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory_Factory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory_Factory;
import chat.rocket.android.server.presentation.ChangeServerNavigator;
import chat.rocket.android.server.presentation.ChangeServerPresenter;
import chat.rocket.android.server.presentation.ChangeServerView;
import chat.rocket.android.server.ui.ChangeServerActivity;
import chat.rocket.android.server.ui.ChangeServerActivity_MembersInjector;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentModule;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentModule_ServersViewFactory;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment;
import chat.rocket.android.servers.presentation.ServersPresenter;
import chat.rocket.android.servers.presentation.ServersView;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment_MembersInjector;
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentModule;
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory;
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment;
import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingPresenter;
import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingView;
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment;
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment_MembersInjector;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideJobFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideViewFactory;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentModule;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment;
import chat.rocket.android.starredmessages.presentation.MyStarsPresenter;
import chat.rocket.android.starredmessages.presentation.MyStarsView;
import chat.rocket.android.starredmessages.presentation.PinnedMessagesView;
import chat.rocket.android.starredmessages.presentation.StarredMessagesPresenter;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;
import chat.rocket.android.starredmessages.ui.MyStarsActivity_MembersInjector;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment_MembersInjector;
import chat.rocket.android.userdetails.di.UserDetailsFragmentModule;
import chat.rocket.android.userdetails.di.UserDetailsFragmentModule_ProvideUserDetailsViewFactory;
import chat.rocket.android.userdetails.di.UserDetailsFragmentProvider_ProvideUserDetailsFragment;
import chat.rocket.android.userdetails.presentation.UserDetailsPresenter;
import chat.rocket.android.userdetails.presentation.UserDetailsView;
import chat.rocket.android.userdetails.ui.UserDetailsFragment;
import chat.rocket.android.userdetails.ui.UserDetailsFragment_MembersInjector;
import chat.rocket.android.util.BasicAuthenticatorInterceptor;
import chat.rocket.android.util.HttpLoggingInterceptor;
import chat.rocket.android.videoconference.di.VideoConferenceModule;
import chat.rocket.android.videoconference.di.VideoConferenceModule_ProvideCancelStrategyFactory;
import chat.rocket.android.videoconference.di.VideoConferenceModule_ProvideJobFactory;
import chat.rocket.android.videoconference.di.VideoConferenceModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.videoconference.di.VideoConferenceModule_ProvideVideoConferenceViewFactory;
import chat.rocket.android.videoconference.presenter.JitsiVideoConferenceView;
import chat.rocket.android.videoconference.presenter.VideoConferencePresenter;
import chat.rocket.android.videoconference.ui.VideoConferenceActivity;
import chat.rocket.android.videoconference.ui.VideoConferenceActivity_MembersInjector;
import chat.rocket.android.webview.adminpanel.di.AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment;
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment;
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment_MembersInjector;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity_MembersInjector;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideJobFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideViewFactory;
import chat.rocket.android.workspace.di.WorkspaceProvider_ProvideWorkSpaceFragment;
import chat.rocket.android.workspace.ui.WorkSpaceFragment;
import chat.rocket.common.util.PlatformLogger;
import chat.rocket.core.RocketChatClient;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;
import ru.noties.markwon.SpannableConfiguration;

/**
 * Generated DaggerAppComponent class, which wires the application's dependency graph.
 *
 * Dependency graph for the app. Activities, the message service and the two push receivers each
 * get their own subcomponent, whose builders are reached through the provider fields below. Most
 * getters build a new object per call; sharing depends only on the providers and module methods
 * they delegate to.
 *
 * Application-wide object graph for the activities, the message service and the two receivers
 * listed below. Providers wrapped in DoubleCheck hand out one shared instance for the life of this
 * component. Bare factories build a new object on every get().
 *
 * Root component. The five providers below are shared by every activity subcomponent in this
 * class, so each subcomponent reads the repositories and factories through the same provider
 * objects.
 *
 * Application-level object graph. Its provider fields are shared by every activity subcomponent
 * below, which reach them through DaggerAppComponent.this.
 *
 * The provider fields are assigned through factory create() calls with wide generic types, hence
 * the unchecked and rawtypes suppression.
 *
 * Root component. Every activity subcomponent below reads its app-wide providers through
 * DaggerAppComponent.this, so those fields must be assigned before any subcomponent is built or
 * injected.
 *
 * This class holds the app-wide providers. Each activity and fragment subcomponent below is an
 * inner class, so it reads these fields directly, and every subcomponent shares the same provider
 * objects.
 *
 * Generated component that wires the app's activity subcomponents and their dependencies.
 *
 * App-wide component. Its providers are shared by every activity and fragment subcomponent below,
 * which are non-static inner classes and read these fields directly rather than taking copies.
 *
 * Root component for the app: it holds the app-wide providers below and builds one subcomponent
 * per activity instance, which reads those providers through DaggerAppComponent.this.
 *
 * Root component. Its providers are app-wide; the nested subcomponents read them directly through
 * DaggerAppComponent.this instead of copying them.
 *
 * Raw and unchecked warnings are silenced for the whole class because many factories below are
 * passed through raw Provider casts so their concrete types fit Provider parameters.
 *
 * Root component. Inner subcomponents are non-static classes, so they read this component's
 * provider fields directly. App-wide bindings therefore resolve through these fields rather than
 * being rebuilt per screen.
 *
 * Root component for the app. Nested activity and fragment components read its provider fields
 * through DaggerAppComponent.this, so those fields must be assigned before any nested component is
 * built or injects, or the first get() fails with a NullPointerException.
 *
 * App-wide component. Its providers are fields of the outer class, so every nested activity and
 * fragment subcomponent reads the same provider instances instead of holding its own copies.
 *
 * Root component holding the application-wide providers. The inner subcomponent classes are
 * non-static, so they read these fields through DaggerAppComponent.this and cannot outlive this
 * instance.
 *
 * Top-level object graph: it holds the app-wide providers that every nested authentication
 * subcomponent reads directly through the enclosing instance.
 *
 * Holds the application-wide providers. The nested activity and fragment subcomponents are inner
 * classes so they can read these fields directly.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {  /**
   * Plain reference to the builder's module. Every AppModule_*Factory in initialize receives this
   * same instance, so all module provisions run against one module object.
   */

  /**
   * Kept as a direct field, not only behind a provider, because getNamedString calls
   * provideCurrentServer on the module itself.
   */
  private AppModule appModule;
  /**
   * Same object passed to InstanceFactory for applicationProvider; assigned only in initialize.
   */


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
  /**
   * Kept as the concrete factory type rather than a scoped provider, so each get() yields a fresh
   * interactor. The repository it wraps is still the single DoubleCheck instance.
   */


  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;


  private GetAccountInteractor_Factory getAccountInteractorProvider;
  /**
   * Wraps the same instance as the application field; the provider form is what the module
   * factories take as input.
   */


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
  /**
   * Read from inner classes at every get call rather than copied in, so these must be assigned
   * before any subcomponent builds a presenter.
   */
  /**
   * These fields are read by every inner subcomponent's initialize(), so they must be assigned
   * before any subcomponent is built. Otherwise the factories created there would capture null
   * providers.
   */


  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;


  /**
   * Typed by its concrete factory class, unlike the Provider fields around it, so a replacement
   * assigned here must be that exact class.
   */
  private AppModule_ProvideCurrentServerFactory provideCurrentServerProvider;
  /**
   * Each builder provider below returns a new builder on every get(). Every injected activity,
   * service or receiver therefore gets its own subcomponent. Being inner classes, the builders can
   * reach this component's fields.
   */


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
  /**
   * One builder provider per injectable activity. Each provider must also be added to the activity
   * map, or that activity cannot be injected.
   */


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
   * Scoped: one Context for the whole component, derived from applicationProvider in initialize.
   */
  // The provider fields on this class belong to the application-level component. Every activity
  // subcomponent below reads them directly, so their values are shared across activities rather
  // than per screen.
  // These providers are shared by every activity and fragment subcomponent below. The inner
  // classes are non-static and reach them through DaggerAppComponent.this, so one instance of each
  // field serves the whole component.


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
  /**
   * These providers are read from inner subcomponents, so they must be assigned before any
   * subcomponent injects.
   */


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
   * to right, so the current server interactor is built first, then a RocketChatClientFactory and a
   * ConnectionManagerFactory are taken from their providers. The observer asks the interactor for
   * the server at each change.
   */
  private AppLifecycleObserver getAppLifecycleObserver() {
    return new AppLifecycleObserver(getGetCurrentServerInteractor(), rocketChatClientFactoryProvider.get(), connectionManagerFactoryProvider.get());
  }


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


  @Override
  public void inject(RocketChatApplication application) {
    injectRocketChatApplication(application);
  }


  @Override
  public void inject(MessageService service) {
    injectMessageService(service);
  }


  /**
   * All application members are set here before the instance is returned. Each provider's get() is
   * called at injection time, so providers are resolved once per inject call, not on later field
   * access.
   */
  private RocketChatApplication injectRocketChatApplication(RocketChatApplication instance) {
    RocketChatApplication_MembersInjector.injectAppLifecycleObserver(instance, getAppLifecycleObserver());
    RocketChatApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    RocketChatApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    RocketChatApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    RocketChatApplication_MembersInjector.injectWorkerInjector(instance, getDispatchingAndroidInjectorOfWorker());
    RocketChatApplication_MembersInjector.injectImagePipelineConfig(instance, provideImagePipelineConfigProvider.get());
    RocketChatApplication_MembersInjector.injectDraweeConfig(instance, provideDraweeConfigProvider.get());
    RocketChatApplication_MembersInjector.injectGetCurrentServerInteractor(instance, getGetCurrentServerInteractor());
    RocketChatApplication_MembersInjector.injectSettingsInteractor(instance, getGetSettingsInteractor());
    RocketChatApplication_MembersInjector.injectTokenRepository(instance, provideTokenRepositoryProvider.get());
    RocketChatApplication_MembersInjector.injectLocalRepository(instance, provideLocalRepositoryProvider.get());
    RocketChatApplication_MembersInjector.injectAccountRepository(instance, provideAccountsRepositoryProvider.get());
    RocketChatApplication_MembersInjector.injectFactory(instance, rocketChatClientFactoryProvider.get());
    RocketChatApplication_MembersInjector.injectMessagesPrefs(instance, getForMessagesSharedPreferences());
    return instance;
  }


  /**
   * This fills the same three members as MessageServiceSubcomponentImpl's injector. If a member is
   * added or removed in one path, the other has to be changed to match, or services will be
   * populated differently depending on which entry point injected them.
   */
  private MessageService injectMessageService(MessageService instance) {
    MessageService_MembersInjector.injectFactory(instance, connectionManagerFactoryProvider.get());
    MessageService_MembersInjector.injectDbFactory(instance, databaseManagerFactoryProvider.get());
    MessageService_MembersInjector.injectGetAccountsInteractor(instance, getGetAccountsInteractor());
    return instance;
  }


  private final class MessageServiceSubcomponentBuilder extends ServiceBuilder_BindMessageService.MessageServiceSubcomponent.Builder {

    private MessageService seedInstance;


    @Override
    public ServiceBuilder_BindMessageService.MessageServiceSubcomponent build() {
      // build() fails fast when no service was seeded, so a subcomponent never exists without its
      // target.
      if (seedInstance == null) {
        throw new IllegalStateException(MessageService.class.getCanonicalName() + " must be set");
      }
      return new MessageServiceSubcomponentImpl(this);
    }


    @Override
    public void seedInstance(MessageService service) {
      // A null service is rejected here with a NullPointerException. The IllegalStateException
      // check in build() only covers the case where this was never called.
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }


  private final class DeleteReceiverSubcomponentBuilder extends ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.Builder {

    private DeleteReceiver seedInstance;


    @Override
    public ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DeleteReceiver.class.getCanonicalName() + " must be set");
      }
      return new DeleteReceiverSubcomponentImpl(this);
    }


    @Override
    public void seedInstance(DeleteReceiver receiver) {
      // A null receiver is rejected immediately rather than at build() time.
      this.seedInstance = Preconditions.checkNotNull(receiver);
    }
  }


  private final class DirectReplyReceiverSubcomponentBuilder extends ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.Builder {

    private DirectReplyReceiver seedInstance;


    @Override
    public ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DirectReplyReceiver.class.getCanonicalName() + " must be set");
      }
      return new DirectReplyReceiverSubcomponentImpl(this);
    }


    @Override
    public void seedInstance(DirectReplyReceiver receiver) {
      // A null receiver is rejected immediately rather than at build() time.
      this.seedInstance = Preconditions.checkNotNull(receiver);
    }
  }


  private final class MessageServiceSubcomponentImpl implements ServiceBuilder_BindMessageService.MessageServiceSubcomponent {

    /**
     * This holds no state of its own. Injection reads the enclosing component's providers, so
     * every message service shares the component's factories.
     */
    private MessageServiceSubcomponentImpl(MessageServiceSubcomponentBuilder builder) {    }


    @Override
    public void inject(MessageService service) {
      injectMessageService(service);
    }


    /**
     * This mirrors the component-level MessageService injector. Both paths must set the same
     * members so that a service looks the same whichever way it was injected.
     */
    private MessageService injectMessageService(MessageService instance) {
      MessageService_MembersInjector.injectFactory(instance, connectionManagerFactoryProvider.get());
      MessageService_MembersInjector.injectDbFactory(instance, databaseManagerFactoryProvider.get());
      MessageService_MembersInjector.injectGetAccountsInteractor(instance, getGetAccountsInteractor());
      return instance;
    }
  }


  private final class DeleteReceiverSubcomponentImpl implements ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent {

    /**
     * This holds no state of its own. The receiver's dependency comes from the enclosing
     * component's provider.
     */
    private DeleteReceiverSubcomponentImpl(DeleteReceiverSubcomponentBuilder builder) {    }


    @Override
    public void inject(DeleteReceiver receiver) {
      injectDeleteReceiver(receiver);
    }


    /**
     * The delete receiver takes only the grouped push holder, which is the same provider the
     * direct reply receiver uses.
     */
    private DeleteReceiver injectDeleteReceiver(DeleteReceiver instance) {
      DeleteReceiver_MembersInjector.injectGroupedPushes(instance, provideGroupedPushProvider.get());
      return instance;
    }
  }


  private final class DirectReplyReceiverSubcomponentImpl implements ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent {

    /**
     * This holds no state of its own. All four receiver dependencies come from the enclosing
     * component.
     */
    private DirectReplyReceiverSubcomponentImpl(DirectReplyReceiverSubcomponentBuilder builder) {    }


    @Override
    public void inject(DirectReplyReceiver receiver) {
      injectDirectReplyReceiver(receiver);
    }


    /**
     * The receiver draws the connection factory, grouped pushes and push manager from the
     * component's shared providers. The notification manager comes from a component-level getter.
     */
    private DirectReplyReceiver injectDirectReplyReceiver(DirectReplyReceiver instance) {
      DirectReplyReceiver_MembersInjector.injectFactory(instance, connectionManagerFactoryProvider.get());
      DirectReplyReceiver_MembersInjector.injectGroupedPushes(instance, provideGroupedPushProvider.get());
      DirectReplyReceiver_MembersInjector.injectPushManager(instance, providePushManagerProvider.get());
      DirectReplyReceiver_MembersInjector.injectManager(instance, getNotificationManager());
      return instance;
    }
  }


  private final class AddAdministratorActivitySubcomponentBuilder extends ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.Builder {

    private AddAdministratorActivity seedInstance;


    private AddAdministratorActivityModule addAdministratorActivityModule;


    @Override
    public ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent build() {
      // A missing module is replaced with a default instance, so callers never need to supply one.
      // The seed activity, however, is mandatory.
      if (addAdministratorActivityModule == null) {
        this.addAdministratorActivityModule = new AddAdministratorActivityModule();
      }
      // build() rejects a builder whose seed was never set, so every subcomponent it returns
      // always has a non-null activity to feed the view factory.
      if (seedInstance == null) {
        throw new IllegalStateException(AddAdministratorActivity.class.getCanonicalName() + " must be set");
      }
      return new AddAdministratorActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(AddAdministratorActivity activity) {
      // A null activity is rejected immediately, so seedInstance is either unset or non-null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }


  private final class ChooseAdministratorActivitySubcomponentBuilder extends ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.Builder {

    private ChooseAdministratorActivity seedInstance;


    private ChooseAdministratorActivityModule chooseAdministratorActivityModule;


    @Override
    public ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent build() {
      if (chooseAdministratorActivityModule == null) {
        this.chooseAdministratorActivityModule = new ChooseAdministratorActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseAdministratorActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseAdministratorActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ChooseAdministratorActivity activity) {
      // A null activity is rejected immediately, so seedInstance is either unset or non-null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }


  private final class RedPacketDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent.Builder {

    private RedPacketDetailsActivity seedInstance;


    private RedPacketDetailsActivityModule redPacketDetailsActivityModule;


    @Override
    public ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent build() {
      if (redPacketDetailsActivityModule == null) {
        this.redPacketDetailsActivityModule = new RedPacketDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RedPacketDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new RedPacketDetailsActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(RedPacketDetailsActivity activity) {
      // A null activity is rejected immediately, so seedInstance is either unset or non-null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
  /**
   * Same contract as the other builders: a default module when unset, and a required activity.
   */


  private final class GroupRedPacketDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder {

    private GroupRedPacketDetailsActivity seedInstance;


    private GroupRedPacketDetailsActivityModule groupRedPacketDetailsActivityModule;


    @Override
    public ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent build() {
      if (groupRedPacketDetailsActivityModule == null) {
        this.groupRedPacketDetailsActivityModule = new GroupRedPacketDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GroupRedPacketDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new GroupRedPacketDetailsActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(GroupRedPacketDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class AddAdministratorActivitySubcomponentImpl implements ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent {

    private Provider<AddAdministratorActivity> seedInstanceProvider;


    private Provider<AddAdministratorContact.View> provideViewProvider;


    /**
     * The builder's seed and module are read once here. Changing the builder after build() does
     * not affect this subcomponent.
     */
    private AddAdministratorActivitySubcomponentImpl(AddAdministratorActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private void initialize(final AddAdministratorActivitySubcomponentBuilder builder) {
      // The seed activity is wrapped as a provider that always hands back this exact instance.
      // This lets the module's view factory depend on the activity like any other binding.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The view is wrapped in a double-checked provider, so within one subcomponent every get()
      // returns the same view instance, created lazily on first use and safe to call from several
      // threads. Each new subcomponent, meaning each activity injection, gets its own view.
      this.provideViewProvider = DoubleCheck.provider(AddAdministratorActivityModule_ProvideViewFactory.create(builder.addAdministratorActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(AddAdministratorActivity activity) {
      injectAddAdministratorActivity(activity);
    }


    private AddAdministratorActivity injectAddAdministratorActivity(AddAdministratorActivity instance) {
      // Only the presenter is injected. The view it holds is the cached one for this subcomponent.
      AddAdministratorActivity_MembersInjector.injectPresenter(instance, getAddAdministratorPresent());
      return instance;
    }


    /**
     * A new presenter is built on every call, and only the view inside it is shared. Calling this
     * twice would yield two presenters bound to one view.
     */
    private AddAdministratorPresent getAddAdministratorPresent() {
      return new AddAdministratorPresent(provideViewProvider.get(), getNamedString(), provideLocalRepositoryProvider.get(), rocketChatClientFactoryProvider.get());
    }
  }


  private final class ChooseAdministratorActivitySubcomponentImpl implements ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent {

    private Provider<ChooseAdministratorActivity> seedInstanceProvider;


    private Provider<AdministratorContact.View> provideViewProvider;


    private ChooseAdministratorActivitySubcomponentImpl(ChooseAdministratorActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private void initialize(final ChooseAdministratorActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The view provider is cached per subcomponent, so repeated get() calls during this
      // activity's injection share one view object.
      this.provideViewProvider = DoubleCheck.provider(ChooseAdministratorActivityModule_ProvideViewFactory.create(builder.chooseAdministratorActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(ChooseAdministratorActivity activity) {
      injectChooseAdministratorActivity(activity);
    }


    private ChooseAdministratorActivity injectChooseAdministratorActivity(ChooseAdministratorActivity instance) {
      ChooseAdministratorActivity_MembersInjector.injectPresenter(instance, getAdministratorPresent());
      return instance;
    }


    /**
     * A new presenter is built on every call. Only the view argument is cached across calls within
     * this subcomponent.
     */
    private AdministratorPresent getAdministratorPresent() {
      return new AdministratorPresent(provideViewProvider.get(), getNamedString(), provideLocalRepositoryProvider.get(), rocketChatClientFactoryProvider.get());
    }
  }


  private final class RedPacketDetailsActivitySubcomponentImpl implements ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent {

    private Provider<RedPacketDetailsActivity> seedInstanceProvider;


    private Provider<RedPacketDetailsView> provideViewProvider;


    private RedPacketDetailsActivitySubcomponentImpl(RedPacketDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private void initialize(final RedPacketDetailsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The view provider is cached per subcomponent, so the presenter and anything else asking
      // for the view within this subcomponent receive the same instance.
      this.provideViewProvider = DoubleCheck.provider(RedPacketDetailsActivityModule_ProvideViewFactory.create(builder.redPacketDetailsActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(RedPacketDetailsActivity activity) {
      injectRedPacketDetailsActivity(activity);
    }


    private RedPacketDetailsActivity injectRedPacketDetailsActivity(RedPacketDetailsActivity instance) {
      // Only the presenter is injected. The view inside it is cached for the life of this
      // subcomponent.
      RedPacketDetailsActivity_MembersInjector.injectPresenter(instance, getRedPacketDetailsPresenter());
      return instance;
    }


    /**
     * A new presenter is built on every call. Its last argument, the view, comes from the
     * per-subcomponent cached provider.
     */
    private RedPacketDetailsPresenter getRedPacketDetailsPresenter() {
      return new RedPacketDetailsPresenter(rocketChatClientFactoryProvider.get(), provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get(), provideViewProvider.get());
    }
  }


  private final class GroupRedPacketDetailsActivitySubcomponentImpl implements ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent {

    private Provider<GroupRedPacketDetailsActivity> seedInstanceProvider;


    private Provider<RedPacketDetailsView> provideViewProvider;


    private GroupRedPacketDetailsActivitySubcomponentImpl(GroupRedPacketDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private void initialize(final GroupRedPacketDetailsActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The view is cached per subcomponent. The group screen shares the RedPacketDetailsView type
      // with the single screen, but it is built from this activity's own module and seed, so the
      // two screens never share a view instance.
      this.provideViewProvider = DoubleCheck.provider(GroupRedPacketDetailsActivityModule_ProvideViewFactory.create(builder.groupRedPacketDetailsActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(GroupRedPacketDetailsActivity activity) {
      injectGroupRedPacketDetailsActivity(activity);
    }


    private GroupRedPacketDetailsActivity injectGroupRedPacketDetailsActivity(GroupRedPacketDetailsActivity instance) {
      GroupRedPacketDetailsActivity_MembersInjector.injectPresenter(instance, getRedPacketDetailsPresenter());
      return instance;
    }


    /**
     * A new presenter is built on every call, with the same argument order as the single red
     * packet screen's presenter.
     */
    private RedPacketDetailsPresenter getRedPacketDetailsPresenter() {
      return new RedPacketDetailsPresenter(rocketChatClientFactoryProvider.get(), provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get(), provideViewProvider.get());
    }
  }
  /**
   * Object graph for one MainSearchActivity. Each build() produces a separate instance with its
   * own lifecycle owner, job and cancel strategy.
   */


  private final class MainSearchActivitySubcomponentImpl implements ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent {

    private Provider<MainSearchActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private MainSearchActivitySubcomponentImpl(MainSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    private MainSearchPresenter getMainSearchPresenter() {
      return new MainSearchPresenter(provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), provideSettingsRepositoryProvider.get(), getDatabaseManager(), provideLocalRepositoryProvider.get(), connectionManagerFactoryProvider.get());
    }


    private void initialize(final MainSearchActivitySubcomponentBuilder builder) {
      // Assigned first because the lifecycle-owner factory below reads seedInstanceProvider. The
      // builder has already rejected a null seed, so the wrapped activity is never null here.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck memoizes, so the lifecycle owner, job and cancel strategy are each created
      // once per subcomponent. All of them belong to a single activity instance.
      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(
              MainSearchActivityModule_ProvideLifecycleOwnerFactory.create(
                  builder.mainSearchActivityModule, seedInstanceProvider));
      this.provideJobProvider =
          DoubleCheck.provider(
              MainSearchActivityModule_ProvideJobFactory.create(builder.mainSearchActivityModule));
      // This must stay after the lifecycle-owner and job providers are assigned, because the
      // factory keeps the two provider references it is given. Moved earlier, it would hold nulls
      // and fail on the first get().
      this.provideCancelStrategyProvider =
          DoubleCheck.provider(
              MainSearchActivityModule_ProvideCancelStrategyFactory.create(
                  builder.mainSearchActivityModule,
                  provideLifecycleOwnerProvider,
                  provideJobProvider));
    }


    @Override
    public void inject(MainSearchActivity activity) {
      injectMainSearchActivity(activity);
    }


    /**
     * Sets the members in this order and returns the same instance that was passed in. The local
     * repository comes from the application-level provider, not from this subcomponent.
     */
    private MainSearchActivity injectMainSearchActivity(MainSearchActivity instance) {
      MainSearchActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      MainSearchActivity_MembersInjector.injectMPresenter(instance, getMainSearchPresenter());
      MainSearchActivity_MembersInjector.injectLocalRepository(
          instance, provideLocalRepositoryProvider.get());
      return instance;
    }
  }


  /**
   * Collects what the related-messages subcomponent needs. The activity is required; the module is
   * optional.
   */
  private final class RelatedMessagesActivitySubcomponentBuilder
      extends ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent.Builder {

    private RelatedMessagesActivityModule relatedMessagesActivityModule;


    private RelatedMessagesActivity seedInstance;


    @Override
    public ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent build() {
      // An unset module falls back to a fresh default instance, so callers need not supply one.
      if (relatedMessagesActivityModule == null) {
        this.relatedMessagesActivityModule = new RelatedMessagesActivityModule();
      }
      // The activity is mandatory. Without it the lifecycle owner and cancel strategy have nothing
      // to bind to, so build fails early with the type's canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(RelatedMessagesActivity.class.getCanonicalName() + " must be set");
      }
      return new RelatedMessagesActivitySubcomponentImpl(this);
    }


    /**
     * Null is rejected here, at the call site, rather than later inside build.
     */
    @Override
    public void seedInstance(RelatedMessagesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Within one instance, the lifecycle owner, job and cancel strategy are created once and reused.
   * Helpers and presenters are built anew on every call.
   */
  private final class RelatedMessagesActivitySubcomponentImpl implements ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent {

    private Provider<RelatedMessagesActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private RelatedMessagesActivitySubcomponentImpl(RelatedMessagesActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Returns a new UserHelper on every call. Nothing is cached.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    /**
     * Shares this subcomponent's single cancel strategy with the presenter and any other helper
     * built here.
     */
    private ChatRoomRoleHelper getChatRoomRoleHelper() {
      return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), getNamedString(), connectionManagerFactoryProvider.get());
    }


    /**
     * Builds its own UserHelper and ChatRoomRoleHelper, separate from those held by the presenter
     * or the activity.
     */
    private PermissionsInteractor getPermissionsInteractor() {
      return new PermissionsInteractor(provideSettingsRepositoryProvider.get(), providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
    }


    /**
     * One call creates two UserHelper instances: one passed directly and one inside the
     * PermissionsInteractor.
     */
    private RelatedMessagesPresenter getRelatedMessagesPresenter() {
      return new RelatedMessagesPresenter(provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getPermissionsInteractor(), provideSettingsRepositoryProvider.get(), getDatabaseManager(), provideLocalRepositoryProvider.get(), connectionManagerFactoryProvider.get());
    }


    /**
     * Order matters. Each create call captures the provider fields as they are at that moment, so
     * a provider must be assigned before any later line passes it in. Swapping lines would pass
     * null.
     */
    private void initialize(final RelatedMessagesActivitySubcomponentBuilder builder) {
      // The builder has already guaranteed a non-null activity.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Wrapped in DoubleCheck, so the module method runs at most once per subcomponent and later
      // gets return the same owner.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory.create(builder.relatedMessagesActivityModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(RelatedMessagesActivityModule_ProvideJobFactory.create(builder.relatedMessagesActivityModule));
      // Depends on both providers above. Memoized, so every consumer in this subcomponent cancels
      // through the same job and lifecycle.
      this.provideCancelStrategyProvider = DoubleCheck.provider(RelatedMessagesActivityModule_ProvideCancelStrategyFactory.create(builder.relatedMessagesActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(RelatedMessagesActivity activity) {
      injectRelatedMessagesActivity(activity);
    }


    /**
     * Each member is resolved when this runs. One injection creates three UserHelper instances in
     * total: one for the activity and two inside the presenter graph.
     */
    private RelatedMessagesActivity injectRelatedMessagesActivity(RelatedMessagesActivity instance) {
      RelatedMessagesActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      RelatedMessagesActivity_MembersInjector.injectMPresenter(instance, getRelatedMessagesPresenter());
      RelatedMessagesActivity_MembersInjector.injectLocalRepository(instance, provideLocalRepositoryProvider.get());
      return instance;
    }
  }


  /**
   * Same contract as the related-messages builder: the activity is required, and a default module
   * is created when none is given.
   */
  private final class ItemSearchActivitySubcomponentBuilder
      extends ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.Builder {

    private ItemSearchActivityModule itemSearchActivityModule;


    private ItemSearchActivity seedInstance;


    /**
     * The module is defaulted before the activity is checked, but a missing activity still aborts
     * before any subcomponent exists.
     */
    @Override
    public ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent build() {
      if (itemSearchActivityModule == null) {
        this.itemSearchActivityModule = new ItemSearchActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ItemSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new ItemSearchActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ItemSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Search activity subcomponent. It holds one lifecycle owner, job and cancel strategy per
   * instance.
   */
  private final class ItemSearchActivitySubcomponentImpl implements ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent {

    private Provider<ItemSearchActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private ItemSearchActivitySubcomponentImpl(ItemSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    /**
     * This activity uses MainSearchPresenter, bound to this subcomponent's own cancel strategy.
     */
    private MainSearchPresenter getMainSearchPresenter() {
      return new MainSearchPresenter(provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), provideSettingsRepositoryProvider.get(), getDatabaseManager(), provideLocalRepositoryProvider.get(), connectionManagerFactoryProvider.get());
    }


    /**
     * Same ordering rule as the other initialize: the activity first, then the owner and job, then
     * the cancel strategy built from them.
     */
    private void initialize(final ItemSearchActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ItemSearchActivityModule_ProvideLifecycleOwnerFactory.create(builder.itemSearchActivityModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(ItemSearchActivityModule_ProvideJobFactory.create(builder.itemSearchActivityModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(ItemSearchActivityModule_ProvideCancelStrategyFactory.create(builder.itemSearchActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(ItemSearchActivity activity) {
      injectItemSearchActivity(activity);
    }


    /**
     * One injection creates two UserHelper instances: one for the activity and one inside the
     * presenter.
     */
    private ItemSearchActivity injectItemSearchActivity(ItemSearchActivity instance) {
      ItemSearchActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      ItemSearchActivity_MembersInjector.injectMPresenter(instance, getMainSearchPresenter());
      ItemSearchActivity_MembersInjector.injectLocalRepository(instance, provideLocalRepositoryProvider.get());
      return instance;
    }
  }


  /**
   * No module is used here. Only the activity must be set before build.
   */
  private final class RedPacketActivitySubcomponentBuilder
      extends ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent.Builder {

    private RedPacketActivity seedInstance;


    /**
     * Fails with IllegalStateException when seedInstance was never called.
     */
    @Override
    public ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RedPacketActivity.class.getCanonicalName() + " must be set");
      }
      return new RedPacketActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(RedPacketActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Keeps no state. The builder's activity is not read.
   */
  private final class RedPacketActivitySubcomponentImpl implements ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent {

    private RedPacketActivitySubcomponentImpl(RedPacketActivitySubcomponentBuilder builder) {
    }


    /**
     * Sets no members on the activity.
     */
    @Override
    public void inject(RedPacketActivity activity) {
    }
  }


  /**
   * Requires the activity. The module defaults to a new instance when not supplied.
   */
  private final class RedPacketRecordActivitySubcomponentBuilder
      extends ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent.Builder {

    private RedPacketRecordActivityModule redPacketRecordActivityModule;


    private RedPacketRecordActivity seedInstance;


    @Override
    public ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent build() {
      if (redPacketRecordActivityModule == null) {
        this.redPacketRecordActivityModule = new RedPacketRecordActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RedPacketRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new RedPacketRecordActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(RedPacketRecordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Provides the record activity as its own view, which the presenter receives.
   */
  private final class RedPacketRecordActivitySubcomponentImpl implements ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent {

    private Provider<RedPacketRecordActivity> seedInstanceProvider;


    /**
     * Memoized, so every presenter built from this subcomponent gets the same view object.
     */
    private Provider<RedPacketRecordsView> provideViewProvider;


    private RedPacketRecordActivitySubcomponentImpl(RedPacketRecordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * The map is empty, so no fragment has an injector registered through this activity. A
     * fragment that tries to inject through it finds no factory.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
    }


    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    /**
     * Built on each call. Takes no UserHelper, so the activity's UserHelper is the only one
     * created during injection.
     */
    private RedPacketRecordsPresenter getRedPacketRecordsPresenter() {
      return new RedPacketRecordsPresenter(rocketChatClientFactoryProvider.get(), provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get(), provideViewProvider.get());
    }


    /**
     * The activity provider must exist before the view factory captures it.
     */
    private void initialize(final RedPacketRecordActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = DoubleCheck.provider(RedPacketRecordActivityModule_ProvideViewFactory.create(builder.redPacketRecordActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(RedPacketRecordActivity activity) {
      injectRedPacketRecordActivity(activity);
    }


    /**
     * The fragment injector is set before the presenter and the helper. Each value is a new
     * instance except the memoized view.
     */
    private RedPacketRecordActivity injectRedPacketRecordActivity(RedPacketRecordActivity instance) {
      RedPacketRecordActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      RedPacketRecordActivity_MembersInjector.injectPresenter(instance, getRedPacketRecordsPresenter());
      RedPacketRecordActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  /**
   * Only the activity must be set. This subcomponent has no module.
   */
  private final class SetStatusDescriptionActivitySubcomponentBuilder
      extends ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent.Builder {

    private SetStatusDescriptionActivity seedInstance;


    @Override
    public ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SetStatusDescriptionActivity.class.getCanonicalName() + " must be set");
      }
      return new SetStatusDescriptionActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(SetStatusDescriptionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Keeps no scoped providers. The builder's activity is not read.
   */
  private final class SetStatusDescriptionActivitySubcomponentImpl implements ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent {

    private SetStatusDescriptionActivitySubcomponentImpl(SetStatusDescriptionActivitySubcomponentBuilder builder) {
    }


    /**
     * Depends only on the shared local repository.
     */
    private SetStatusDescriptionPresenter getSetStatusDescriptionPresenter() {
      return new SetStatusDescriptionPresenter(provideLocalRepositoryProvider.get());
    }


    @Override
    public void inject(SetStatusDescriptionActivity activity) {
      injectSetStatusDescriptionActivity(activity);
    }


    /**
     * Only the presenter is set on the activity, and it is built anew for each injection.
     */
    private SetStatusDescriptionActivity injectSetStatusDescriptionActivity(
        SetStatusDescriptionActivity instance) {
      SetStatusDescriptionActivity_MembersInjector.injectPresenter(instance, getSetStatusDescriptionPresenter());
      return instance;
    }
  }


  /**
   * Collects the activity and module before build(). Only the activity is required.
   */
  private final class MainSearchActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent
          .Builder {

    private MainSearchActivity seedInstance;


    private MainSearchActivityModule mainSearchActivityModule;


    @Override
    public ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent build() {
      // The module is optional, and a default instance is used when none was supplied.
      if (mainSearchActivityModule == null) {
        this.mainSearchActivityModule = new MainSearchActivityModule();
      }
      // A missing activity fails here with IllegalStateException naming the class, rather than
      // later inside a factory.
      if (seedInstance == null) {
        throw new IllegalStateException(MainSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSearchActivitySubcomponentImpl(this);
    }


    /**
     * Passing null throws at once from checkNotNull, so seedInstance is either unset or non-null.
     */
    @Override
    public void seedInstance(MainSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Object graph for one ScanQrCodeWebViewActivity. It shares the GroupDetailContact.View wiring
   * with the group QR code and ownership screens.
   */
  private final class ScanQrCodeWebViewActivitySubcomponentImpl
      implements ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent {

    private Provider<ScanQrCodeWebViewActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<GroupDetailContact.View> provideViewProvider;


    private ScanQrCodeWebViewActivitySubcomponentImpl(ScanQrCodeWebViewActivitySubcomponentBuilder builder) {

      initialize(builder);
    }


    /**
     * A new presenter is built on every call. Its view and cancel strategy come from memoized
     * providers, so two presenters from this subcomponent would share the same view and the same
     * cancel strategy.
     */
    private GroupDetailPresent getGroupDetailPresent() {
      return new GroupDetailPresent(
          provideViewProvider.get(),
          provideCancelStrategyProvider.get(),
          DaggerAppComponent.this.getNamedString(),
          DaggerAppComponent.this.getDatabaseManager(),
          rocketChatClientFactoryProvider.get());
    }


    private void initialize(final ScanQrCodeWebViewActivitySubcomponentBuilder builder) {
      // Assigned first because both the view and lifecycle-owner factories take
      // seedInstanceProvider.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(
              ScanQrCodeWebViewActivityModule_ProvideViewFactory.create(
                  builder.scanQrCodeWebViewActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(
              ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory.create(
                  builder.scanQrCodeWebViewActivityModule, seedInstanceProvider));
      this.provideJobProvider =
          DoubleCheck.provider(
              ScanQrCodeWebViewActivityModule_ProvideJobFactory.create(
                  builder.scanQrCodeWebViewActivityModule));
      // Depends on the lifecycle-owner and job providers assigned just above, so it must stay
      // last.
      this.provideCancelStrategyProvider =
          DoubleCheck.provider(
              ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory.create(
                  builder.scanQrCodeWebViewActivityModule,
                  provideLifecycleOwnerProvider,
                  provideJobProvider));
    }


    @Override
    public void inject(ScanQrCodeWebViewActivity activity) {
      injectScanQrCodeWebViewActivity(activity);
    }


    /**
     * Only the presenter is set. The presenter's view comes from the module's provideView, built
     * from this activity.
     */
    private ScanQrCodeWebViewActivity injectScanQrCodeWebViewActivity(ScanQrCodeWebViewActivity instance) {
      ScanQrCodeWebViewActivity_MembersInjector.injectPresenter(instance, getGroupDetailPresent());
      return instance;
    }
  }


  private final class ScanQrCodeWebViewActivitySubcomponentBuilder
      extends ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent
          .Builder {

    private ScanQrCodeWebViewActivity seedInstance;


    private ScanQrCodeWebViewActivityModule scanQrCodeWebViewActivityModule;


    @Override
    public ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent build() {
      // A default module is created when none was supplied.
      if (scanQrCodeWebViewActivityModule == null) {
        this.scanQrCodeWebViewActivityModule = new ScanQrCodeWebViewActivityModule();
      }
      // The activity must have been seeded, otherwise build() throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(ScanQrCodeWebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanQrCodeWebViewActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ScanQrCodeWebViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Object graph for one GroupQrCodeActivity, built per activity instance.
   */
  private final class GroupQrCodeActivitySubcomponentImpl
      implements ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent {

    private Provider<GroupQrCodeActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<GroupDetailContact.View> provideViewProvider;


    private GroupQrCodeActivitySubcomponentImpl(GroupQrCodeActivitySubcomponentBuilder builder) {

      initialize(builder);
    }


    /**
     * A new presenter is built on every call. The view and cancel strategy are the single
     * per-subcomponent instances.
     */
    private GroupDetailPresent getGroupDetailPresent() {
      return new GroupDetailPresent(
          provideViewProvider.get(),
          provideCancelStrategyProvider.get(),
          DaggerAppComponent.this.getNamedString(),
          DaggerAppComponent.this.getDatabaseManager(),
          rocketChatClientFactoryProvider.get());
    }


    private void initialize(final GroupQrCodeActivitySubcomponentBuilder builder) {
      // Assigned first because the view and lifecycle-owner factories take seedInstanceProvider.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(
              GroupQrCodeActivityModule_ProvideViewFactory.create(
                  builder.groupQrCodeActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(
              GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory.create(
                  builder.groupQrCodeActivityModule, seedInstanceProvider));
      this.provideJobProvider =
          DoubleCheck.provider(
              GroupQrCodeActivityModule_ProvideJobFactory.create(builder.groupQrCodeActivityModule));
      // Must follow the lifecycle-owner and job providers, which this factory keeps and calls
      // later.
      this.provideCancelStrategyProvider =
          DoubleCheck.provider(
              GroupQrCodeActivityModule_ProvideCancelStrategyFactory.create(
                  builder.groupQrCodeActivityModule,
                  provideLifecycleOwnerProvider,
                  provideJobProvider));
    }


    @Override
    public void inject(GroupQrCodeActivity activity) {
      injectGroupQrCodeActivity(activity);
    }


    /**
     * Sets the presenter first and then the language repository, which comes from the
     * application-level provider.
     */
    private GroupQrCodeActivity injectGroupQrCodeActivity(GroupQrCodeActivity instance) {
      GroupQrCodeActivity_MembersInjector.injectPresenter(instance, getGroupDetailPresent());
      GroupQrCodeActivity_MembersInjector.injectLanguageRepository(
          instance, provideCurrentLanguageRepositoryProvider.get());
      return instance;
    }
  }


  private final class GroupQrCodeActivitySubcomponentBuilder
      extends ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent
          .Builder {

    private GroupQrCodeActivity seedInstance;


    private GroupQrCodeActivityModule groupQrCodeActivityModule;


    /**
     * Falls back to a default module, but throws IllegalStateException if no activity was seeded.
     */
    @Override
    public ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent build() {
      if (groupQrCodeActivityModule == null) {
        this.groupQrCodeActivityModule = new GroupQrCodeActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GroupQrCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new GroupQrCodeActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(GroupQrCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Object graph for one ChooseOwnerShipActivity, built per activity instance.
   */
  private final class ChooseOwnerShipActivitySubcomponentImpl
      implements ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent {

    private Provider<ChooseOwnerShipActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<GroupDetailContact.View> provideViewProvider;


    private ChooseOwnerShipActivitySubcomponentImpl(ChooseOwnerShipActivitySubcomponentBuilder builder) {

      initialize(builder);
    }


    /**
     * A new presenter is built on every call. The view and cancel strategy are shared within this
     * subcomponent.
     */
    private GroupDetailPresent getGroupDetailPresent() {
      return new GroupDetailPresent(
          provideViewProvider.get(),
          provideCancelStrategyProvider.get(),
          DaggerAppComponent.this.getNamedString(),
          DaggerAppComponent.this.getDatabaseManager(),
          rocketChatClientFactoryProvider.get());
    }


    private void initialize(final ChooseOwnerShipActivitySubcomponentBuilder builder) {
      // Assigned first because the view and lifecycle-owner factories take seedInstanceProvider.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider =
          DoubleCheck.provider(
              ChooseOwnerShipActivityModule_ProvideViewFactory.create(
                  builder.chooseOwnerShipActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider =
          DoubleCheck.provider(
              ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory.create(
                  builder.chooseOwnerShipActivityModule, seedInstanceProvider));
      this.provideJobProvider =
          DoubleCheck.provider(
              ChooseOwnerShipActivityModule_ProvideJobFactory.create(
                  builder.chooseOwnerShipActivityModule));
      // Stays last because it needs the lifecycle-owner and job providers assigned above.
      this.provideCancelStrategyProvider =
          DoubleCheck.provider(
              ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory.create(
                  builder.chooseOwnerShipActivityModule,
                  provideLifecycleOwnerProvider,
                  provideJobProvider));
    }


    @Override
    public void inject(ChooseOwnerShipActivity activity) {
      injectChooseOwnerShipActivity(activity);
    }


    private ChooseOwnerShipActivity injectChooseOwnerShipActivity(ChooseOwnerShipActivity instance) {
      ChooseOwnerShipActivity_MembersInjector.injectPresenter(instance, getGroupDetailPresent());
      return instance;
    }
  }


  private final class ChooseOwnerShipActivitySubcomponentBuilder
      extends ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent
          .Builder {

    private ChooseOwnerShipActivity seedInstance;


    private ChooseOwnerShipActivityModule chooseOwnerShipActivityModule;


    /**
     * Falls back to a default module, but throws IllegalStateException if no activity was seeded.
     */
    @Override
    public ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent build() {
      if (chooseOwnerShipActivityModule == null) {
        this.chooseOwnerShipActivityModule = new ChooseOwnerShipActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseOwnerShipActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseOwnerShipActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ChooseOwnerShipActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class CollegeHomeActivitySubcomponentImpl
      implements ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent {


    private CollegeHomeActivitySubcomponentImpl(CollegeHomeActivitySubcomponentBuilder builder) {

    }


    @Override
    public void inject(CollegeHomeActivity activity) {
    }
  }


  /**
   * Requires only the activity. build() throws IllegalStateException when it was never seeded.
   */
  private final class CollegeHomeActivitySubcomponentBuilder
      extends ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent
          .Builder {

    private CollegeHomeActivity seedInstance;


    @Override
    public ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CollegeHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new CollegeHomeActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(CollegeHomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  // One instance per MyStarsActivity injection. It holds that activity's view, lifecycle owner,
  // job and cancel strategy, each created at most once.


  /**
   * Object graph for one MyStarsActivity. Lifecycle owner, job, cancel strategy and view are
   * per-subcomponent fields.
   */
  private final class MyStarsActivitySubcomponentImpl
      implements ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent {


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<MyStarsView> provideViewProvider;


    private Provider<MyStarsActivity> seedInstanceProvider;


    private MyStarsActivitySubcomponentImpl(MyStarsActivitySubcomponentBuilder builder) {

      initialize(builder);
    }


    /**
     * Builds a new presenter on each call. Cancel strategy and view are the memoized
     * per-subcomponent instances, while the application-level providers supply the client factory,
     * local repository and connection manager factory.
     */
    private MyStarsPresenter getMyStarsPresenter() {
      return new MyStarsPresenter(
          rocketChatClientFactoryProvider.get(),
          provideLocalRepositoryProvider.get(),
          provideCancelStrategyProvider.get(),
          getPermissionsInteractor(),
          getGetCurrentServerInteractor(),
          connectionManagerFactoryProvider.get(),
          provideViewProvider.get());
    }


    /**
     * A new interactor is returned on each call, with a new UserHelper and ChatRoomRoleHelper
     * inside it.
     */
    private PermissionsInteractor getPermissionsInteractor() {
      return new PermissionsInteractor(
          provideSettingsRepositoryProvider.get(),
          providePermissionsRepositoryProvider.get(),
          getGetCurrentServerInteractor(),
          getUserHelper(),
          getChatRoomRoleHelper());
    }


    /**
     * Local to this subcomponent, so getPermissionsInteractor uses this helper rather than the one
     * on the enclosing component.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(
          provideLocalRepositoryProvider.get(),
          getGetCurrentServerInteractor(),
          provideSettingsRepositoryProvider.get());
    }


    /**
     * Takes the cancel strategy memoized in this subcomponent, so the helper shares it with the
     * presenter built here.
     */
    private ChatRoomRoleHelper getChatRoomRoleHelper() {
      return new ChatRoomRoleHelper(
          DaggerAppComponent.this.getDatabaseManager(),
          provideCancelStrategyProvider.get(),
          DaggerAppComponent.this.getNamedString(),
          connectionManagerFactoryProvider.get());
    }


    @SuppressWarnings("unchecked")
    private void initialize(final MyStarsActivitySubcomponentBuilder builder) {
      // Every module provider below is fed this one wrapper, so the seed must be wrapped before
      // anything else. InstanceFactory rejects a null instance, which build() has already ruled
      // out.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(MyStarsActivityModule_ProvideLifecycleOwnerFactory.create(builder.myStarsActivityModule, seedInstanceProvider));
      // DoubleCheck makes each provider here return one instance for the life of this
      // subcomponent. The job handed to the cancel strategy is therefore the same job any later
      // get() returns.
      this.provideJobProvider = DoubleCheck.provider(MyStarsActivityModule_ProvideJobFactory.create(builder.myStarsActivityModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(MyStarsActivityModule_ProvideCancelStrategyFactory.create(builder.myStarsActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
      this.provideViewProvider = DoubleCheck.provider(MyStarsActivityModule_ProvideViewFactory.create(builder.myStarsActivityModule, seedInstanceProvider));
    }


    @Override
    public void inject(MyStarsActivity activity) {
      injectMyStarsActivity(activity);
    }


    /**
     * Field injection order is presenter first, then local repository. The repository value is the
     * application-wide provider's, not one scoped to this activity.
     */
    private MyStarsActivity injectMyStarsActivity(MyStarsActivity instance) {
      MyStarsActivity_MembersInjector.injectPresenter(instance, getMyStarsPresenter());
      MyStarsActivity_MembersInjector.injectLocalRepository(instance, provideLocalRepositoryProvider.get());
      return instance;
    }
  }


  // Collects the activity and an optional module for one MyStarsActivity injection. Each build()
  // returns a separate subcomponent with its own memoized providers.
  private final class MyStarsActivitySubcomponentBuilder extends ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.Builder {

    private MyStarsActivity seedInstance;


    private MyStarsActivityModule myStarsActivityModule;


    @Override
    public void seedInstance(MyStarsActivity instance) {
      // Fails fast with NullPointerException on a null activity, so build() can only reach its own
      // missing-seed check if seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    /**
     * Falls back to a default module when none was supplied, then insists on the seed. Calling
     * build() before seedInstance() throws IllegalStateException naming the activity class.
     */
    @Override
    public ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent build() {
      if (myStarsActivityModule == null) {
        this.myStarsActivityModule = new MyStarsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MyStarsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyStarsActivitySubcomponentImpl(this);
    }
  }


  // Needs only the activity. It carries no module because the interactor it injects is built from
  // the enclosing component's language repository.
  private final class LanguageSwitchActivitySubcomponentBuilder extends ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.Builder {

    private LanguageSwitchActivity seedInstance;


    @Override
    public void seedInstance(LanguageSwitchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LanguageSwitchActivity.class.getCanonicalName() + " must be set");
      }
      return new LanguageSwitchActivitySubcomponentImpl(this);
    }
  }


  private final class LanguageSwitchActivitySubcomponentImpl implements ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent {

    private LanguageSwitchActivitySubcomponentImpl(LanguageSwitchActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(LanguageSwitchActivity activity) {
      injectLanguageSwitchActivity(activity);
    }


    private LanguageSwitchActivity injectLanguageSwitchActivity(LanguageSwitchActivity instance) {
      LanguageSwitchActivity_MembersInjector.injectSaveLanguageInteractor(instance, getSaveCurrentLanguageInteractor());
      return instance;
    }


    /**
     * Not cached. Each injection gets its own interactor, while the language repository inside it
     * comes from the shared application-level provider.
     */
    private SaveCurrentLanguageInteractor getSaveCurrentLanguageInteractor() {
      return new SaveCurrentLanguageInteractor(provideCurrentLanguageRepositoryProvider.get());
    }
  }


  private final class CameraVideoActivitySubcomponentBuilder extends ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.Builder {

    private CameraVideoActivity seedInstance;


    @Override
    public void seedInstance(CameraVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CameraVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new CameraVideoActivitySubcomponentImpl(this);
    }
  }


  private final class CameraVideoActivitySubcomponentImpl implements ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent {

    private CameraVideoActivitySubcomponentImpl(CameraVideoActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(CameraVideoActivity activity) {
    }
  }


  private final class ScanResultActivitySubcomponentBuilder extends ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent.Builder {

    private ScanResultActivity seedInstance;


    @Override
    public void seedInstance(ScanResultActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ScanResultActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanResultActivitySubcomponentImpl(this);
    }
  }


  private final class ScanResultActivitySubcomponentImpl implements ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent {

    private ScanResultActivitySubcomponentImpl(ScanResultActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(ScanResultActivity activity) {
    }
  }


  private final class SetStatusActivitySubcomponentBuilder extends ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent.Builder {

    private SetStatusActivity seedInstance;


    @Override
    public void seedInstance(SetStatusActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SetStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new SetStatusActivitySubcomponentImpl(this);
    }
  }


  private final class SetStatusActivitySubcomponentImpl implements ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent {

    private SetStatusActivitySubcomponentImpl(SetStatusActivitySubcomponentBuilder builder) {
    }


    @Override
    public void inject(SetStatusActivity activity) {
    }
  }


  // Same contract as the other builders. A default SettingActivityModule is used when none was
  // given, and a missing activity fails the build.
  private final class SettingActivitySubcomponentBuilder extends ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.Builder {

    private SettingActivity seedInstance;


    private SettingActivityModule settingActivityModule;


    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent build() {
      if (settingActivityModule == null) {
        this.settingActivityModule = new SettingActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }
  }


  // Scopes the view, lifecycle owner, job and cancel strategy to a single SettingActivity, so a
  // second activity gets a second set.
  private final class SettingActivitySubcomponentImpl implements ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent {

    private Provider<SettingActivity> seedInstanceProvider;


    private Provider<SettingContact.View> provideViewProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // View and lifecycle owner are both derived from the same seeded activity through one
      // provider, so they always refer to the same instance.
      this.provideViewProvider = DoubleCheck.provider(SettingActivityModule_ProvideViewFactory.create(builder.settingActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(SettingActivityModule_ProvideLifecycleOwnerFactory.create(builder.settingActivityModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(SettingActivityModule_ProvideJobFactory.create(builder.settingActivityModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(SettingActivityModule_ProvideCancelStrategyFactory.create(builder.settingActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }


    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectPresenter(instance, getSettingPresent());
      return instance;
    }


    /**
     * Builds a new UserHelper each call, separate from any other caller. Only the local and
     * settings repositories come from the enclosing component's shared providers.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    private UriInteractor getUriInteractor() {
      return new UriInteractor(provideContextProvider.get());
    }


    /**
     * A new presenter is built on every call. Only the view and cancel strategy behind it are
     * shared, through the memoized providers. The repository and client-factory values come from
     * the enclosing component's providers.
     */
    private SettingPresent getSettingPresent() {
      return new SettingPresent(provideViewProvider.get(), provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), rocketChatClientFactoryProvider.get(), getUserHelper(), getUriInteractor(), provideTokenRepositoryProvider.get());
    }
  }


  // A default GroupDetailModule is created when absent. The seeded activity is mandatory.
  private final class GroupDetailActivitySubcomponentBuilder extends ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.Builder {

    private GroupDetailActivity seedInstance;


    private GroupDetailModule groupDetailModule;


    @Override
    public void seedInstance(GroupDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }


    @Override
    public ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent build() {
      if (groupDetailModule == null) {
        this.groupDetailModule = new GroupDetailModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GroupDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new GroupDetailActivitySubcomponentImpl(this);
    }
  }


  // Holds one GroupDetailActivity's memoized view, lifecycle owner, job and cancel strategy. The
  // presenter itself is rebuilt on each injection.
  private final class GroupDetailActivitySubcomponentImpl implements ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent {

    private Provider<GroupDetailActivity> seedInstanceProvider;


    private Provider<GroupDetailContact.View> provideViewProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private GroupDetailActivitySubcomponentImpl(GroupDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    @SuppressWarnings("unchecked")
    private void initialize(final GroupDetailActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = DoubleCheck.provider(GroupDetailModule_ProvideViewFactory.create(builder.groupDetailModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(GroupDetailModule_ProvideLifecycleOwnerFactory.create(builder.groupDetailModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(GroupDetailModule_ProvideJobFactory.create(builder.groupDetailModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(GroupDetailModule_ProvideCancelStrategyFactory.create(builder.groupDetailModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(GroupDetailActivity activity) {
      injectGroupDetailActivity(activity);
    }


    private GroupDetailActivity injectGroupDetailActivity(GroupDetailActivity instance) {
      GroupDetailActivity_MembersInjector.injectPresenter(instance, getGroupDetailPresent());
      return instance;
    }


    /**
     * A fresh presenter per injection. View, cancel strategy and job are the single
     * per-subcomponent instances created in initialize().
     */
    private GroupDetailPresent getGroupDetailPresent() {
      return new GroupDetailPresent(provideViewProvider.get(), provideCancelStrategyProvider.get(), getNamedString(), getDatabaseManager(), rocketChatClientFactoryProvider.get());
    }
  }
  /**
   * Graph for one chat details activity. Bindings wrapped in DoubleCheck are created at most once
   * per subcomponent, so everything injected through it shares the same view, navigator, job and
   * cancel strategy.
   */


  // Per-activity providers for ChatDetailsActivity, including a navigator and a ChatRoomDao
  // alongside the usual view, lifecycle owner, job and cancel strategy.
  private final class ChatDetailsActivitySubcomponentImpl implements ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent {

    private Provider<ChatDetailsActivity> seedInstanceProvider;


    private Provider<ChatDetailsView> provideViewProvider;


    private Provider<ChatDetailsNavigator> provideMainNavigatorProvider;


    private Provider<ChatRoomDao> provideChatRoomDaoProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private ChatDetailsActivitySubcomponentImpl(ChatDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Builds a new presenter per call. View, navigator and cancel strategy come from this
     * subcomponent's providers, while the connection manager factory is the enclosing component's.
     */
    private ChatDetailsActivityPresenter getChatDetailsActivityPresenter() {
      return new ChatDetailsActivityPresenter(provideViewProvider.get(), provideMainNavigatorProvider.get(), provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get());
    }


    /**
     * Each call wraps the DAO from this subcomponent's provider in a new factory. The factory
     * itself is never reused.
     */
    private ChatDetailsViewModelFactory getChatDetailsViewModelFactory() {
      return new ChatDetailsViewModelFactory(provideChatRoomDaoProvider.get());
    }


    /**
     * Order matters here. Each factory captures the provider objects it is given at creation, so a
     * provider must be assigned before any line that passes it on. For example, the cancel
     * strategy line needs the lifecycle owner and job providers assigned above it.
     */
    private void initialize(final ChatDetailsActivitySubcomponentBuilder builder) {
      // The view, navigator and lifecycle owner bindings are all derived from this one seeded
      // activity.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideViewFactory.create(builder.chatDetailsActivityModule, seedInstanceProvider));
      this.provideMainNavigatorProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideMainNavigatorFactory.create(builder.chatDetailsActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideLifecycleOwnerFactory.create(builder.chatDetailsActivityModule, seedInstanceProvider));
      // The job takes nothing from the activity. DoubleCheck still yields one job per
      // subcomponent, and the cancel strategy pairs that job with this activity's lifecycle owner.
      this.provideJobProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideJobFactory.create(builder.chatDetailsActivityModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideCancelStrategyFactory.create(builder.chatDetailsActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
      // The outer database manager field is read now, when the subcomponent is built, not when the
      // DAO is first requested.
      this.provideChatRoomDaoProvider = DoubleCheck.provider(ChatDetailsActivityModule_ProvideChatRoomDaoFactory.create(builder.chatDetailsActivityModule, DaggerAppComponent.this.provideDatabaseManagerProvider));
    }


    @Override
    public void inject(ChatDetailsActivity activity) {
      injectChatDetailsActivity(activity);
    }


    /**
     * The presenter and view model factory come from this subcomponent. The server URL and
     * settings come from the app component and are resolved on every injection.
     */
    private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
      ChatDetailsActivity_MembersInjector.injectPresenter(instance, getChatDetailsActivityPresenter());
      ChatDetailsActivity_MembersInjector.injectFactory(instance, getChatDetailsViewModelFactory());
      // get() runs on each injection, so the activity receives whatever the repository provider
      // returns at that moment.
      ChatDetailsActivity_MembersInjector.injectServerUrl(instance, DaggerAppComponent.this.provideCurrentServerRepositoryProvider.get());
      ChatDetailsActivity_MembersInjector.injectSettings(instance, DaggerAppComponent.this.getGetSettingsInteractor());
      return instance;
    }
  }


  /**
   * Builds the graph for one ChatDetailsActivity. Each build() call returns a new subcomponent
   * with its own cached bindings, so two activities never share a view, job or cancel strategy.
   */
  private final class ChatDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.Builder {

    private ChatDetailsActivityModule chatDetailsActivityModule;


    private ChatDetailsActivity seedInstance;


    @Override
    public ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent build() {
      // If no module was set, a default one is created. It is stored in the builder, so repeated
      // build() calls on one builder share that module object.
      if (chatDetailsActivityModule == null) {
        this.chatDetailsActivityModule = new ChatDetailsActivityModule();
      }
      // The activity is the only required input. Building without it fails here instead of later,
      // when a binding derived from it is first requested.
      if (seedInstance == null) {
        throw new IllegalStateException(ChatDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatDetailsActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ChatDetailsActivity instance) {
      // A null activity is rejected at once, so build() sees null only when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Follows the same rules as the chat details builder: a default module if none was set, and the
   * activity is required.
   */
  private final class DirectoryActivitySubcomponentBuilder extends ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.Builder {

    private DirectoryActivityModule directoryActivityModule;


    private DirectoryActivity seedInstance;


    @Override
    public ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent build() {
      if (directoryActivityModule == null) {
        this.directoryActivityModule = new DirectoryActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(DirectoryActivity.class.getCanonicalName() + " must be set");
      }
      return new DirectoryActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(DirectoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Follows the same rules as the chat details builder: a default module if none was set, and the
   * activity is required.
   */
  private final class PersonalDetailActivitySubcomponentBuilder extends ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.Builder {

    private PersonalDetailModule personalDetailModule;


    private PersonalDetailActivity seedInstance;


    @Override
    public ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent build() {
      if (personalDetailModule == null) {
        this.personalDetailModule = new PersonalDetailModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalDetailActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(PersonalDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Follows the same rules as the chat details builder: a default module if none was set, and the
   * activity is required.
   */
  private final class OrgPersonalDetailActivitySubcomponentBuilder extends ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.Builder {

    private OrgPersonalDetailModule orgPersonalDetailModule;


    private OrgPersonalDetailActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent build() {
      if (orgPersonalDetailModule == null) {
        this.orgPersonalDetailModule = new OrgPersonalDetailModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(OrgPersonalDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgPersonalDetailActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgPersonalDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * This builder collects the activity before its subcomponent is built. The same seed rules hold
   * for every builder in this class: seedInstance rejects null with a NullPointerException, and
   * build fails with an IllegalStateException naming the class if seedInstance was never called.
   */


  /**
   * This builder has no module, so only the activity must be set. The subcomponent it builds never
   * reads that instance.
   */
  private final class OrgSearchMoreDepartmentsActivitySubcomponentBuilder extends ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.Builder {

    private OrgSearchMoreDepartmentsActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgSearchMoreDepartmentsActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgSearchMoreDepartmentsActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgSearchMoreDepartmentsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Graph for one directory activity. It follows the same caching and ordering rules as the chat
   * details graph.
   */
  private final class DirectoryActivitySubcomponentImpl implements ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent {

    private DirectoryActivitySubcomponentImpl(DirectoryActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private Provider<DirectoryActivity> seedInstanceProvider;


    private Provider<DirectoryActivityView> provideViewProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    /**
     * Not cached: each call builds a new mapper from the app component's settings, named string
     * and token repository.
     */
    private DirectoryUiModelMapper getDirectoryUiModelMapper() {
      return new DirectoryUiModelMapper(DaggerAppComponent.this.getGetSettingsInteractor(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.provideTokenRepositoryProvider.get());
    }


    /**
     * Each call builds a new presenter. Its view and cancel strategy come from DoubleCheck
     * providers, so presenters from one subcomponent share them.
     */
    private DirectoryActivityPresenter getDirectoryActivityPresenter() {
      return new DirectoryActivityPresenter(provideViewProvider.get(), provideCancelStrategyProvider.get(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.getDatabaseManager(), DaggerAppComponent.this.rocketChatClientFactoryProvider.get(), getDirectoryUiModelMapper(), DaggerAppComponent.this.provideLocalRepositoryProvider.get());
    }


    /**
     * Each call returns a new UserHelper. The department search subcomponent builds its own the
     * same way, so these activities never share one.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(DaggerAppComponent.this.provideLocalRepositoryProvider.get(), DaggerAppComponent.this.getGetCurrentServerInteractor(), DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
    }


    private void initialize(final DirectoryActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideViewProvider = DoubleCheck.provider(DirectoryActivityModule_ProvideViewFactory.create(builder.directoryActivityModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(DirectoryActivityModule_ProvideLifecycleOwnerFactory.create(builder.directoryActivityModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(DirectoryActivityModule_ProvideJobFactory.create(builder.directoryActivityModule));
      // Must stay after the lifecycle owner and job lines, because it captures their providers.
      this.provideCancelStrategyProvider = DoubleCheck.provider(DirectoryActivityModule_ProvideCancelStrategyFactory.create(builder.directoryActivityModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(DirectoryActivity activity) {
      injectDirectoryActivity(activity);
    }


    private DirectoryActivity injectDirectoryActivity(DirectoryActivity instance) {
      // Fields are injected in this order. Building the presenter triggers the first get() on the
      // view and cancel strategy providers.
      DirectoryActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
      DirectoryActivity_MembersInjector.injectPresenter(instance, getDirectoryActivityPresenter());
      DirectoryActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  /**
   * Graph for one personal detail activity. The view provider is assigned last because no other
   * binding in initialize depends on it; the presenter reads it only at injection.
   */
  private final class PersonalDetailActivitySubcomponentImpl implements ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent {

    private PersonalDetailActivitySubcomponentImpl(PersonalDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private Provider<PersonalDetailActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<ItemContact.View> provideViewProvider;


    /**
     * Builds a new presenter on each call, from the cached cancel strategy and view plus app-wide
     * dependencies.
     */
    private PersonalInfoPresent getPersonalInfoPresent() {
      return new PersonalInfoPresent(provideCancelStrategyProvider.get(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.getDatabaseManager(), DaggerAppComponent.this.rocketChatClientFactoryProvider.get(), provideViewProvider.get(), DaggerAppComponent.this.provideLocalRepositoryProvider.get());
    }


    private void initialize(final PersonalDetailActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(PersonalDetailModule_ProvideLifecycleOwnerFactory.create(builder.personalDetailModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(PersonalDetailModule_ProvideJobFactory.create(builder.personalDetailModule));
      // Must stay after the lifecycle owner and job lines, because it captures their providers.
      this.provideCancelStrategyProvider = DoubleCheck.provider(PersonalDetailModule_ProvideCancelStrategyFactory.create(builder.personalDetailModule, provideLifecycleOwnerProvider, provideJobProvider));
      this.provideViewProvider = DoubleCheck.provider(PersonalDetailModule_ProvideViewFactory.create(builder.personalDetailModule, seedInstanceProvider));
    }


    @Override
    public void inject(PersonalDetailActivity activity) {
      injectPersonalDetailActivity(activity);
    }


    private PersonalDetailActivity injectPersonalDetailActivity(PersonalDetailActivity instance) {
      PersonalDetailActivity_MembersInjector.injectPresenter(instance, getPersonalInfoPresent());
      return instance;
    }
  }


  /**
   * Graph for one org personal detail activity. It mirrors the personal detail graph, using the
   * org module and the org view contract.
   */
  private final class OrgPersonalDetailActivitySubcomponentImpl implements ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent {

    private OrgPersonalDetailActivitySubcomponentImpl(OrgPersonalDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private Provider<OrgPersonalDetailActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<OrgPersonalInfoContact.View> provideViewProvider;


    /**
     * Builds a new presenter on each call, from the cached cancel strategy and view plus app-wide
     * dependencies.
     */
    private OrgPersonalInfoPresent getOrgPersonalInfoPresent() {
      return new OrgPersonalInfoPresent(provideCancelStrategyProvider.get(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.getDatabaseManager(), DaggerAppComponent.this.rocketChatClientFactoryProvider.get(), provideViewProvider.get(), DaggerAppComponent.this.provideLocalRepositoryProvider.get());
    }


    private void initialize(final OrgPersonalDetailActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(OrgPersonalDetailModule_ProvideLifecycleOwnerFactory.create(builder.orgPersonalDetailModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(OrgPersonalDetailModule_ProvideJobFactory.create(builder.orgPersonalDetailModule));
      // Must stay after the lifecycle owner and job lines, because it captures their providers.
      this.provideCancelStrategyProvider = DoubleCheck.provider(OrgPersonalDetailModule_ProvideCancelStrategyFactory.create(builder.orgPersonalDetailModule, provideLifecycleOwnerProvider, provideJobProvider));
      this.provideViewProvider = DoubleCheck.provider(OrgPersonalDetailModule_ProvideViewFactory.create(builder.orgPersonalDetailModule, seedInstanceProvider));
    }


    @Override
    public void inject(OrgPersonalDetailActivity activity) {
      injectOrgPersonalDetailActivity(activity);
    }


    private OrgPersonalDetailActivity injectOrgPersonalDetailActivity(OrgPersonalDetailActivity instance) {
      OrgPersonalDetailActivity_MembersInjector.injectPresenter(instance, getOrgPersonalInfoPresent());
      return instance;
    }
  }


  /**
   * This subcomponent has no module and no initialize step. Its constructor ignores the builder,
   * and every dependency comes from the app component when injection runs.
   */
  private final class OrgSearchMoreDepartmentsActivitySubcomponentImpl implements ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent {

    private OrgSearchMoreDepartmentsActivitySubcomponentImpl(OrgSearchMoreDepartmentsActivitySubcomponentBuilder builder) {
    }


    private UserHelper getUserHelper() {
      return new UserHelper(DaggerAppComponent.this.provideLocalRepositoryProvider.get(), DaggerAppComponent.this.getGetCurrentServerInteractor(), DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
    }


    @Override
    public void inject(OrgSearchMoreDepartmentsActivity activity) {
      injectOrgSearchMoreDepartmentsActivity(activity);
    }


    private OrgSearchMoreDepartmentsActivity injectOrgSearchMoreDepartmentsActivity(OrgSearchMoreDepartmentsActivity instance) {
      OrgSearchMoreDepartmentsActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  /**
   * This subcomponent only injects a UserHelper and keeps no state, so the constructor never reads
   * the builder.
   */
  private final class OrgSearchMoreUsersActivitySubcomponentImpl implements ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent {

    private OrgSearchMoreUsersActivitySubcomponentImpl(OrgSearchMoreUsersActivitySubcomponentBuilder builder) {
    }


    /**
     * A new UserHelper is built on every call, and nothing here caches it.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    @Override
    public void inject(OrgSearchMoreUsersActivity activity) {
      injectOrgSearchMoreUsersActivity(activity);
    }


    private OrgSearchMoreUsersActivity injectOrgSearchMoreUsersActivity(OrgSearchMoreUsersActivity instance) {
      OrgSearchMoreUsersActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  private final class OrgSearchMoreUsersActivitySubcomponentBuilder extends ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder {

    private OrgSearchMoreUsersActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgSearchMoreUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgSearchMoreUsersActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgSearchMoreUsersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class OrgSearchActivitySubcomponentImpl implements ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent {

    private OrgSearchActivitySubcomponentImpl(OrgSearchActivitySubcomponentBuilder builder) {
    }


    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    @Override
    public void inject(OrgSearchActivity activity) {
      injectOrgSearchActivity(activity);
    }


    private OrgSearchActivity injectOrgSearchActivity(OrgSearchActivity instance) {
      OrgSearchActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  private final class OrgSearchActivitySubcomponentBuilder extends ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder {

    private OrgSearchActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgSearchActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Unlike the stateless org subcomponents, this one keeps per-activity providers. That way the
   * presenter's CancelStrategy is tied to this activity's lifecycle and Job.
   */
  private final class OrgMyGroupActivitySubcomponentImpl implements ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent {

    private Provider<OrgMyGroupActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private OrgMyGroupActivitySubcomponentImpl(OrgMyGroupActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * This is called once for the presenter and once for the activity, so the two end up holding
     * separate UserHelper instances.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    /**
     * A new presenter is created each time inject runs; only the CancelStrategy passed to it is
     * cached per subcomponent.
     */
    private OrgGroupInjectPresenter getOrgGroupInjectPresenter() {
      return new OrgGroupInjectPresenter(provideCancelStrategyProvider.get(), getNamedString(), getDatabaseManager(), rocketChatClientFactoryProvider.get(), provideSettingsRepositoryProvider.get(), getUserHelper(), provideLocalRepositoryProvider.get());
    }


    /**
     * Order matters here: each provider field must be assigned before a later factory captures it,
     * or that factory would hold null. For example, the cancel strategy factory reads
     * provideLifecycleOwnerProvider and provideJobProvider, so both are set on the lines before
     * it.
     */
    private void initialize(final OrgMyGroupActivitySubcomponentBuilder builder) {
      // The seed was checked non-null in build, so this wraps the activity that inject will later
      // receive.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck memoizes each provider. So there is one LifecycleOwner, one Job and one
      // CancelStrategy per subcomponent, meaning per injected activity, and the CancelStrategy is
      // built from exactly those two.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideLifecycleOwnerFactory.create(builder.orgMyGroupModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideJobFactory.create(builder.orgMyGroupModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideCancelStrategyFactory.create(builder.orgMyGroupModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(OrgMyGroupActivity activity) {
      injectOrgMyGroupActivity(activity);
    }


    private OrgMyGroupActivity injectOrgMyGroupActivity(OrgMyGroupActivity instance) {
      OrgMyGroupActivity_MembersInjector.injectPresenter(instance, getOrgGroupInjectPresenter());
      OrgMyGroupActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  private final class OrgMyGroupActivitySubcomponentBuilder extends ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder {

    private OrgMyGroupModule orgMyGroupModule;


    private OrgMyGroupActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent build() {
      // The module may be left unset, in which case a default one is created. The activity seed is
      // still required.
      if (orgMyGroupModule == null) {
        this.orgMyGroupModule = new OrgMyGroupModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(OrgMyGroupActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgMyGroupActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgMyGroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class OrgDetailActivitySubcomponentImpl implements ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent {

    private OrgDetailActivitySubcomponentImpl(OrgDetailActivitySubcomponentBuilder builder) {
    }


    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }


    @Override
    public void inject(OrgDetailActivity activity) {
      injectOrgDetailActivity(activity);
    }


    private OrgDetailActivity injectOrgDetailActivity(OrgDetailActivity instance) {
      OrgDetailActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }


  private final class OrgDetailActivitySubcomponentBuilder extends ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder {

    private OrgDetailActivity seedInstance;


    @Override
    public ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgDetailActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(OrgDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class RepeatActivitySubcomponentImpl implements ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent {

    private Provider<RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder> newRepeatFragmentSubcomponentBuilderProvider;


    private Provider<RepeatActivity> seedInstanceProvider;


    private Provider<RepeatNavigator> provideNavigatorProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private RepeatActivitySubcomponentImpl(RepeatActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Only NewRepeatFragment has an entry, so the fragment injector built from this map has no
     * factory for any other fragment class. The raw Provider cast is needed because Java generics
     * are invariant: a Provider of the builder type is not a Provider of AndroidInjector.Factory,
     * even though the builder is one.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(NewRepeatFragment.class, (Provider) newRepeatFragmentSubcomponentBuilderProvider);
    }


    /**
     * A fresh dispatching injector is built over the same single-entry map each time the activity
     * is injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    private void initialize(final RepeatActivitySubcomponentBuilder builder) {
      // This returns a new builder on every get. A builder holds one seed fragment, and each
      // fragment instance needs its own subcomponent.
      this.newRepeatFragmentSubcomponentBuilderProvider = new Provider<RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder>() {
        @Override
        public RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder get() {
          return new NewRepeatFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The navigator and lifecycle owner both wrap the same seeded RepeatActivity, and both are
      // memoized for the life of this subcomponent.
      this.provideNavigatorProvider = DoubleCheck.provider(RepeatModule_ProvideNavigatorFactory.create(builder.repeatModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(RepeatModule_ProvideLifecycleOwnerFactory.create(builder.repeatModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(RepeatModule_ProvideJobFactory.create(builder.repeatModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(RepeatModule_ProvideCancelStrategyFactory.create(builder.repeatModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(RepeatActivity activity) {
      injectRepeatActivity(activity);
    }


    private RepeatActivity injectRepeatActivity(RepeatActivity instance) {
      RepeatActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }


    /**
     * This builder is nested inside the activity subcomponent so that fragment subcomponents reach
     * its memoized navigator and cancel strategy. Every fragment injected through one
     * RepeatActivity therefore shares them.
     */
    private final class NewRepeatFragmentSubcomponentBuilder extends RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder {

      private RepeatFragmentModule repeatFragmentModule;


      private NewRepeatFragment seedInstance;


      @Override
      public RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent build() {
        if (repeatFragmentModule == null) {
          this.repeatFragmentModule = new RepeatFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(NewRepeatFragment.class.getCanonicalName() + " must be set");
        }
        return new NewRepeatFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(NewRepeatFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * This is the per-fragment scope: only the RepeatView wrapping this fragment is cached here.
     * Everything else comes from the enclosing activity subcomponent or the app component.
     */
    private final class NewRepeatFragmentSubcomponentImpl implements RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent {

      private Provider<NewRepeatFragment> seedInstanceProvider;


      private Provider<RepeatView> provideDirectoryViewProvider;


      private NewRepeatFragmentSubcomponentImpl(NewRepeatFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Built fresh for each presenter, so mappers are never shared between fragments.
       */
      private DirectoryUiModelMapper getDirectoryUiModelMapper() {
        return new DirectoryUiModelMapper(getGetSettingsInteractor(), getNamedString(), provideTokenRepositoryProvider.get());
      }


      private UriInteractor getUriInteractor() {
        return new UriInteractor(provideContextProvider.get());
      }


      /**
       * A new presenter is created per inject, but it receives the activity-level navigator and
       * CancelStrategy rather than per-fragment ones.
       */
      private RepeatPresenter getRepeatPresenter() {
        return new RepeatPresenter(provideDirectoryViewProvider.get(), provideNavigatorProvider.get(), provideCancelStrategyProvider.get(), getNamedString(), getDatabaseManager(), rocketChatClientFactoryProvider.get(), getDirectoryUiModelMapper(), provideLocalRepositoryProvider.get(), getUriInteractor(), getGetSettingsInteractor(), getGetCurrentServerInteractor(), provideAnalyticsManagerProvider.get());
      }


      private void initialize(final NewRepeatFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // seedInstanceProvider must be assigned on the line before, because the view factory
        // captures it.
        this.provideDirectoryViewProvider = DoubleCheck.provider(RepeatFragmentModule_ProvideDirectoryViewFactory.create(builder.repeatFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(NewRepeatFragment fragment) {
        injectNewRepeatFragment(fragment);
      }


      private NewRepeatFragment injectNewRepeatFragment(NewRepeatFragment instance) {
        NewRepeatFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        // The presenter is built at injection time, which forces the memoized RepeatView, and with
        // it this fragment, to be wrapped once for this subcomponent.
        NewRepeatFragment_MembersInjector.injectPresenter(instance, getRepeatPresenter());
        return instance;
      }
  }
  }


  private final class RepeatActivitySubcomponentBuilder extends ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.Builder {

    private RepeatModule repeatModule;


    private RepeatActivity seedInstance;


    @Override
    public ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent build() {
      // As with the other module-backed builders, a missing module falls back to a default
      // instance, while a missing RepeatActivity seed still fails.
      if (repeatModule == null) {
        this.repeatModule = new RepeatModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RepeatActivity.class.getCanonicalName() + " must be set");
      }
      return new RepeatActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(RepeatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Per-activity graph for VideoConferenceActivity. The scoped providers are built once per
   * subcomponent, so every object obtained from it shares one view, job and cancel strategy.
   */


  private final class VideoConferenceActivitySubcomponentImpl implements ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent {

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private Provider<VideoConferenceActivity> seedInstanceProvider;


    private Provider<JitsiVideoConferenceView> provideVideoConferenceViewProvider;


    private VideoConferenceActivitySubcomponentImpl(VideoConferenceActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * A new presenter is built on each call, but its view and cancel strategy come from scoped
     * providers, so repeated calls within this subcomponent reuse the same instances.
     */
    private VideoConferencePresenter getVideoConferencePresenter() {
      return new VideoConferencePresenter(provideVideoConferenceViewProvider.get(), provideCancelStrategyProvider.get(), provideCurrentServerRepositoryProvider.get(), connectionManagerFactoryProvider.get(), getGetSettingsInteractor(), provideAnalyticsManagerProvider.get());
    }


    /**
     * Assignment order matters: each factory captures the provider fields as they stand at that
     * moment. A provider must be assigned before any later factory that takes it, or that factory
     * captures null.
     */
    private void initialize(final VideoConferenceActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck memoizes the factory, so the view is created at most once here, even with
      // concurrent get() calls.
      this.provideVideoConferenceViewProvider = DoubleCheck.provider(VideoConferenceModule_ProvideVideoConferenceViewFactory.create(builder.videoConferenceModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(VideoConferenceModule_ProvideLifecycleOwnerFactory.create(builder.videoConferenceModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(VideoConferenceModule_ProvideJobFactory.create(builder.videoConferenceModule));
      // Depends on the lifecycle-owner and job providers assigned just above. Both are memoized,
      // so the cancel strategy is tied to a single job and owner.
      this.provideCancelStrategyProvider = DoubleCheck.provider(VideoConferenceModule_ProvideCancelStrategyFactory.create(builder.videoConferenceModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(VideoConferenceActivity activity) {
      injectVideoConferenceActivity(activity);
    }


    /**
     * Returns the same instance it was given, after the presenter field is set.
     */
    private VideoConferenceActivity injectVideoConferenceActivity(VideoConferenceActivity instance) {
      VideoConferenceActivity_MembersInjector.injectPresenter(instance, getVideoConferencePresenter());
      return instance;
    }
  }


  /**
   * Collects the activity instance and an optional module before build().
   */
  private final class VideoConferenceActivitySubcomponentBuilder extends ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent.Builder {

    private VideoConferenceModule videoConferenceModule;


    private VideoConferenceActivity seedInstance;


    @Override
    public ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent build() {
      // A module that was never supplied defaults to a fresh instance, so callers only have to
      // provide the activity.
      if (videoConferenceModule == null) {
        this.videoConferenceModule = new VideoConferenceModule();
      }
      // The activity is mandatory. build() fails with IllegalStateException naming the class
      // rather than wiring a null view.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoConferenceActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoConferenceActivitySubcomponentImpl(this);
    }


    /**
     * A null instance is rejected right here with NullPointerException, so build() only ever sees
     * an unset field, never an explicit null.
     */
    @Override
    public void seedInstance(VideoConferenceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Unlike the other activity graphs, nothing here is memoized. Every getter builds a new object
   * on each call.
   */
  private final class DrawingActivitySubcomponentImpl implements ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent {

    private DrawModule drawModule;


    private DrawingActivity seedInstance;


    private DrawingActivitySubcomponentImpl(DrawingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Empty map: no fragment subcomponents are bound for this activity, so this injector cannot
     * inject any fragment. It exists because the activity's base class expects both fragment
     * injectors.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of());
    }


    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
    }


    private DrawView getDrawView() {
      return DrawModule_ProvideMainViewFactory.proxyProvideMainView(drawModule, seedInstance);
    }


    private LifecycleOwner getLifecycleOwner() {
      return DrawModule_ProvideLifecycleOwnerFactory.proxyProvideLifecycleOwner(drawModule, seedInstance);
    }


    /**
     * Each call creates a new lifecycle owner wrapper and a new job, so two presenters from this
     * subcomponent never share a cancel strategy.
     */
    private CancelStrategy getCancelStrategy() {
      return DrawModule_ProvideCancelStrategyFactory.proxyProvideCancelStrategy(drawModule, getLifecycleOwner(), DrawModule_ProvideJobFactory.proxyProvideJob(drawModule));
    }


    private DrawPresenter getDrawPresenter() {
      return new DrawPresenter(getDrawView(), getCancelStrategy());
    }


    /**
     * Only copies the module and activity; there are no providers to prepare because every
     * dependency is built on demand.
     */
    private void initialize(final DrawingActivitySubcomponentBuilder builder) {
      this.drawModule = builder.drawModule;
      this.seedInstance = builder.seedInstance;
    }


    @Override
    public void inject(DrawingActivity activity) {
      injectDrawingActivity(activity);
    }


    /**
     * Both fragment injectors are set before the presenter, and each injection gets its own
     * freshly built presenter.
     */
    private DrawingActivity injectDrawingActivity(DrawingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DrawingActivity_MembersInjector.injectPresenter(instance, getDrawPresenter());
      return instance;
    }
  }


  /**
   * Same contract as the other builders: the module defaults to new, and the activity must be set
   * before build().
   */
  private final class DrawingActivitySubcomponentBuilder extends ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.Builder {

    private DrawModule drawModule;


    private DrawingActivity seedInstance;


    @Override
    public ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent build() {
      if (drawModule == null) {
        this.drawModule = new DrawModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(DrawingActivity.class.getCanonicalName() + " must be set");
      }
      return new DrawingActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(DrawingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * This activity gets no presenter, only a fragment injector. MessageInfoFragment is the single
   * fragment it can inject.
   */
  private final class MessageInfoActivitySubcomponentImpl implements ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent {

    private Provider<MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent.Builder> messageInfoFragmentSubcomponentBuilderProvider;


    private MessageInfoActivitySubcomponentImpl(MessageInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * The raw Provider cast is needed because a provider of the concrete builder type is not
     * assignable to a provider of the wildcard factory type, even though the builder is such a
     * factory.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(MessageInfoFragment.class, (Provider) messageInfoFragmentSubcomponentBuilderProvider);
    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    /**
     * Each get() returns a new builder. Every MessageInfoFragment injection therefore gets its own
     * subcomponent, with its own scoped view, job and cancel strategy.
     */
    private void initialize(final MessageInfoActivitySubcomponentBuilder builder) {
      this.messageInfoFragmentSubcomponentBuilderProvider = new Provider<MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent.Builder>() {
        @Override
        public MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent.Builder get() {
          return new MessageInfoFragmentSubcomponentBuilder();
        }
      };
    }


    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }


    /**
     * The injector is rebuilt from the map on every injection; only the builder provider inside it
     * is kept.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      MessageInfoActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }


    /**
     * An inner (non-static) class, so the fragment subcomponent it builds can reach this activity
     * subcomponent and the outer component's provider fields.
     */
    private final class MessageInfoFragmentSubcomponentBuilder extends MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent.Builder {

      private MessageInfoFragmentModule messageInfoFragmentModule;


      private MessageInfoFragment seedInstance;


      @Override
      public MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent build() {
        // The module defaults to a new instance. The fragment itself is still required.
        if (messageInfoFragmentModule == null) {
          this.messageInfoFragmentModule = new MessageInfoFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MessageInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new MessageInfoFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(MessageInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * Per-fragment graph. Its scoped objects live as long as this instance, and a new instance is
     * made for each fragment injection.
     */
    private final class MessageInfoFragmentSubcomponentImpl implements MessageInfoFragmentProvider_ProvideMessageInfoFragment.MessageInfoFragmentSubcomponent {

      private Provider<MessageInfoFragment> seedInstanceProvider;


      private Provider<MessageInfoView> messageInfoViewProvider;


      private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


      private Provider<Job> provideJobProvider;


      private Provider<CancelStrategy> provideCancelStrategyProvider;


      private MessageHelper_Factory messageHelperProvider;


      private UserHelper_Factory userHelperProvider;


      private Provider<UiModelMapper> uiModelMapperProvider;


      private MessageInfoFragmentSubcomponentImpl(MessageInfoFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * The view, cancel strategy and mapper are memoized, so any presenter built here shares
       * them. The interactor is obtained anew on each call.
       */
      private MessageInfoPresenter getMessageInfoPresenter() {
        return new MessageInfoPresenter(messageInfoViewProvider.get(), provideCancelStrategyProvider.get(), uiModelMapperProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get());
      }


      /**
       * Same ordering rule as the other initializers: lifecycle owner and job must be assigned
       * before the cancel-strategy factory that captures them.
       */
      private void initialize(final MessageInfoFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.messageInfoViewProvider = DoubleCheck.provider(MessageInfoFragmentModule_MessageInfoViewFactory.create(builder.messageInfoFragmentModule, seedInstanceProvider));
        this.provideLifecycleOwnerProvider = DoubleCheck.provider(MessageInfoFragmentModule_ProvideLifecycleOwnerFactory.create(builder.messageInfoFragmentModule, seedInstanceProvider));
        this.provideJobProvider = DoubleCheck.provider(MessageInfoFragmentModule_ProvideJobFactory.create(builder.messageInfoFragmentModule));
        this.provideCancelStrategyProvider = DoubleCheck.provider(MessageInfoFragmentModule_ProvideCancelStrategyFactory.create(builder.messageInfoFragmentModule, provideLifecycleOwnerProvider, provideJobProvider));
        // These two helper factories are not memoized; each get() yields a new helper. Because the
        // mapper below is memoized, they are asked for only when the mapper is first created.
        this.messageHelperProvider = MessageHelper_Factory.create(getSettingsInteractorProvider, getCurrentServerInteractorProvider);
        this.userHelperProvider = UserHelper_Factory.create(provideLocalRepositoryProvider, getCurrentServerInteractorProvider, provideSettingsRepositoryProvider);
        // This reads the outer component's provider fields at this moment, so those fields must
        // already be assigned when a fragment subcomponent is built; a null field would be
        // captured as is.
        this.uiModelMapperProvider = DoubleCheck.provider(UiModelMapper_Factory.create(provideContextProvider, provideMessageParserProvider, provideDatabaseManagerProvider, messageHelperProvider, userHelperProvider, provideTokenRepositoryProvider, getCurrentServerInteractorProvider, getSettingsInteractorProvider, provideLocalRepositoryProvider, connectionManagerFactoryProvider, provideCurrentLanguageRepositoryProvider));
      }


      @Override
      public void inject(MessageInfoFragment fragment) {
        injectMessageInfoFragment(fragment);
      }


      /**
       * The presenter is built fresh per injection. The analytics manager comes from the outer
       * component's provider.
       */
      private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
        MessageInfoFragment_MembersInjector.injectPresenter(instance, getMessageInfoPresenter());
        MessageInfoFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }
  }


  /**
   * No module is involved; the activity instance is the only required input.
   */
  private final class MessageInfoActivitySubcomponentBuilder extends ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.Builder {

    private MessageInfoActivity seedInstance;


    @Override
    public ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MessageInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageInfoActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(MessageInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Graph for one ChangeServerActivity. Scoped bindings live as long as this instance, so one per
   * activity.
   */


  /**
   * Only the job provider is held as a provider for this activity. The lifecycle owner and cancel
   * strategy are rebuilt on every request.
   */
  private final class ChangeServerActivitySubcomponentImpl implements ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent {

    private ChangeServerModule changeServerModule;


    private ChangeServerActivity seedInstance;


    private Provider<ChangeServerActivity> seedInstanceProvider;


    private Provider<ChangeServerView> ChangeServerViewProvider;


    private Provider<ChangeServerNavigator> provideChangeServerNavigatorProvider;


    private Provider<Job> provideJobProvider;


    private ChangeServerActivitySubcomponentImpl(ChangeServerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    private LifecycleOwner getLifecycleOwner() {
      return ChangeServerModule_ProvideLifecycleOwnerFactory.proxyProvideLifecycleOwner(changeServerModule, seedInstance);
    }


    /**
     * Each call wraps a new lifecycle owner but uses the job from provideJobProvider.
     */
    private CancelStrategy getCancelStrategy() {
      return ChangeServerModule_ProvideCancelStrategyFactory.proxyProvideCancelStrategy(changeServerModule, getLifecycleOwner(), provideJobProvider.get());
    }


    /**
     * A new interactor on each call, wrapping the repository from the outer component.
     */
    private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
      return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
    }


    private GetAccountInteractor getGetAccountInteractor() {
      return new GetAccountInteractor(provideAccountsRepositoryProvider.get());
    }


    /**
     * Builds a new presenter on every call. The view and navigator come from memoizing providers,
     * so repeated calls within one subcomponent share the same view and navigator. Every other
     * dependency is taken from the outer component.
     */
    private ChangeServerPresenter getChangeServerPresenter() {
      return new ChangeServerPresenter(ChangeServerViewProvider.get(), provideChangeServerNavigatorProvider.get(), getCancelStrategy(), getSaveCurrentServerInteractor(), getGetCurrentServerInteractor(), getGetAccountInteractor(), getGetAccountsInteractor(), provideAnalyticsManagerProvider.get(), provideSettingsRepositoryProvider.get(), provideTokenRepositoryProvider.get(), provideLocalRepositoryProvider.get(), connectionManagerFactoryProvider.get());
    }


    /**
     * Order matters. seedInstanceProvider must be assigned before the factories below capture it,
     * because Java passes the field's current value. Moving it later would hand them null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangeServerActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck caches the first result under a lock. The view is therefore created once per
      // subcomponent, even if get() is called from several threads.
      this.ChangeServerViewProvider = DoubleCheck.provider(ChangeServerModule_ChangeServerViewFactory.create(builder.changeServerModule, seedInstanceProvider));
      this.provideChangeServerNavigatorProvider = DoubleCheck.provider(ChangeServerModule_ProvideChangeServerNavigatorFactory.create(builder.changeServerModule, seedInstanceProvider));
      this.changeServerModule = builder.changeServerModule;
      this.seedInstance = builder.seedInstance;
      this.provideJobProvider = DoubleCheck.provider(ChangeServerModule_ProvideJobFactory.create(builder.changeServerModule));
    }


    @Override
    public void inject(ChangeServerActivity activity) {
      injectChangeServerActivity(activity);
    }


    /**
     * Field injection only. The activity receives a freshly built presenter each time inject runs.
     */
    private ChangeServerActivity injectChangeServerActivity(ChangeServerActivity instance) {
      ChangeServerActivity_MembersInjector.injectPresenter(instance, getChangeServerPresenter());
      return instance;
    }
  }


  /**
   * Collects the PasswordActivity before building its subcomponent. One builder yields one
   * subcomponent bound to that activity.
   */
  private final class PasswordActivitySubcomponentBuilder extends
      ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent.Builder {

    private PasswordActivity seedInstance;


    @Override
    public ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent build() {
      // The activity is the only required input. Building without seedInstance fails fast here,
      // not later inside a factory.
      if (seedInstance == null) {
        throw new IllegalStateException(PasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new PasswordActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(PasswordActivity instance) {
      // A null activity is rejected at the point it is passed in, so build() only ever sees null
      // when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Builder for the change-server subcomponent. The module has a no-arg default, so callers only
   * need to seed the activity.
   */
  private final class ChangeServerActivitySubcomponentBuilder extends
      ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.Builder {

    private ChangeServerModule changeServerModule;


    private ChangeServerActivity seedInstance;


    @Override
    public ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent build() {
      // Supplies a fresh ChangeServerModule when none was set, so the module is never null when
      // the Impl reads it.
      if (changeServerModule == null) {
        this.changeServerModule = new ChangeServerModule();
      }
      // The module check runs first, but either way a missing activity still aborts the build.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeServerActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangeServerActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ChangeServerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  private final class UnreadUserActivitySubcomponentBuilder extends
      ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.Builder {

    private UnreadUserActivity seedInstance;


    @Override
    public ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnreadUserActivity.class.getCanonicalName() + " must be set");
      }
      return new UnreadUserActivitySubcomponentImpl(this);
    }
      // A null activity is rejected here with a NullPointerException, not later when something is
      // built from it.


    @Override
    public void seedInstance(UnreadUserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Graph for one UnreadUserActivity. It exposes two child fragment subcomponents, one for
   * UnreadUsersFragment and one for ReadUsersFragment.
   */
  private final class UnreadUserActivitySubcomponentImpl implements
      ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent {

    private Provider<UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent.Builder> unreadUsersFragmentSubcomponentBuilderProvider;


    private Provider<ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent.Builder> readUsersFragmentSubcomponentBuilderProvider;


    private UnreadUserActivitySubcomponentImpl(UnreadUserActivitySubcomponentBuilder builder) {
      initialize(builder);

    }


    /**
     * Maps each fragment class to the provider of its builder. The raw casts let each Builder
     * provider fill the Factory-typed slot. ImmutableMap.of throws on a duplicate key, so each
     * fragment class may appear once only.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(UnreadUsersFragment.class, ((Provider) unreadUsersFragmentSubcomponentBuilderProvider), ReadUsersFragment.class, ((Provider) readUsersFragmentSubcomponentBuilderProvider));
    }


    /**
     * A new dispatcher and map are built per call. Injection lookups go by the fragment's exact
     * class as keyed above.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    /**
     * The anonymous providers hand out a new builder on every get(). Each fragment instance
     * therefore gets its own subcomponent and never shares scoped state with another fragment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UnreadUserActivitySubcomponentBuilder builder) {
      this.unreadUsersFragmentSubcomponentBuilderProvider = new Provider<UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent.Builder>() {
        @Override
        public UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent.Builder get() {
          return new UnreadUsersFragmentSubcomponentBuilder();
        }
      };
      this.readUsersFragmentSubcomponentBuilderProvider = new Provider<ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent.Builder>() {
        @Override
        public ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent.Builder get() {
          return new ReadUsersFragmentSubcomponentBuilder();
        }
      };
    }


    @Override
    public void inject(UnreadUserActivity activity) {
      injectUnreadUserActivity(activity);
    }


    /**
     * The activity stores this dispatcher and uses it to inject its fragments. A fragment class
     * missing from the map has no factory here.
     */
    private UnreadUserActivity injectUnreadUserActivity(UnreadUserActivity instance) {
      UnreadUserActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }


    /**
     * A default ReadUsersFragmentModule is created on build when none was set. The fragment itself
     * must be seeded.
     */
    private final class ReadUsersFragmentSubcomponentBuilder extends
        ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent.Builder {

      private ReadUsersFragmentModule readUsersFragmentModule;


      private ReadUsersFragment seedInstance;


      @Override
      public ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent build(
          ) {
        if (readUsersFragmentModule == null) {
          this.readUsersFragmentModule = new ReadUsersFragmentModule();
        }
        // Fails with the fragment's class name when seedInstance was skipped.
        if (seedInstance == null) {
          throw new IllegalStateException(ReadUsersFragment.class.getCanonicalName() + " must be set");
        }
        return new ReadUsersFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(ReadUsersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * Same contract as the ReadUsers builder: default module, fragment required.
     */
    private final class UnreadUsersFragmentSubcomponentBuilder extends
        UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent.Builder {

      private UnreadUsersFragmentModule unreadUsersFragmentModule;


      private UnreadUsersFragment seedInstance;


      @Override
      public UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent build(
          ) {
        if (unreadUsersFragmentModule == null) {
          this.unreadUsersFragmentModule = new UnreadUsersFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(UnreadUsersFragment.class.getCanonicalName() + " must be set");
        }
        return new UnreadUsersFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(UnreadUsersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * Per-fragment graph. The view binding wraps the seeded ReadUsersFragment and is cached for
     * this subcomponent's lifetime.
     */
    private final class ReadUsersFragmentSubcomponentImpl implements
        ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent {

      private Provider<ReadUsersFragment> seedInstanceProvider;


      private Provider<ReadUsersView> chatRoomViewProvider;


      private ReadUsersFragmentSubcomponentImpl(ReadUsersFragmentSubcomponentBuilder builder) {
        initialize(builder);

      }


      /**
       * The presenter is not cached. Each call builds a new one around the same cached view.
       */
      private ReadUsersPresenter getReadUsersPresenter() {
        return new ReadUsersPresenter(chatRoomViewProvider.get());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final ReadUsersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.chatRoomViewProvider = DoubleCheck.provider(ReadUsersFragmentModule_ChatRoomViewFactory.create(builder.readUsersFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(ReadUsersFragment fragment) {
        injectReadUsersFragment(fragment);
      }


      private ReadUsersFragment injectReadUsersFragment(ReadUsersFragment instance) {
        ReadUsersFragment_MembersInjector.injectPresenter(instance, getReadUsersPresenter());
        return instance;
      }
  }


    /**
     * Mirrors the ReadUsers graph for UnreadUsersFragment, with its own cached view.
     */
    private final class UnreadUsersFragmentSubcomponentImpl implements
        UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent {

      private Provider<UnreadUsersFragment> seedInstanceProvider;


      private Provider<UnreadUsersView> chatRoomViewProvider;


      private UnreadUsersFragmentSubcomponentImpl(UnreadUsersFragmentSubcomponentBuilder builder) {
        initialize(builder);

      }


      private UnreadUsersPresenter getUnreadUsersPresenter() {
        return new UnreadUsersPresenter(chatRoomViewProvider.get());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final UnreadUsersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.chatRoomViewProvider = DoubleCheck.provider(UnreadUsersFragmentModule_ChatRoomViewFactory.create(builder.unreadUsersFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(UnreadUsersFragment fragment) {
        injectUnreadUsersFragment(fragment);
      }


      private UnreadUsersFragment injectUnreadUsersFragment(UnreadUsersFragment instance) {
        UnreadUsersFragment_MembersInjector.injectPresenter(instance, getUnreadUsersPresenter());
        return instance;
      }
  }
  }


  /**
   * Graph for one PasswordActivity. Its only child is the PasswordFragment subcomponent.
   */
  private final class PasswordActivitySubcomponentImpl implements
      ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent {

    private Provider<PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent.Builder> passwordFragmentSubcomponentBuilderProvider;


    private PasswordActivitySubcomponentImpl(PasswordActivitySubcomponentBuilder builder) {
      initialize(builder);

    }


    /**
     * Single entry, so only PasswordFragment can be injected through this activity's dispatcher.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(PasswordFragment.class, ((Provider) passwordFragmentSubcomponentBuilderProvider));
    }


    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    /**
     * Returns a new builder per get(), giving each PasswordFragment its own subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PasswordActivitySubcomponentBuilder builder) {
      this.passwordFragmentSubcomponentBuilderProvider = new Provider<PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent.Builder>() {
        @Override
        public PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent.Builder get() {
          return new PasswordFragmentSubcomponentBuilder();
        }
      };
    }


    @Override
    public void inject(PasswordActivity activity) {
      injectPasswordActivity(activity);
    }


    private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
      PasswordActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }


    /**
     * A default PasswordFragmentModule is created when none was set. The fragment must be seeded,
     * or build() throws.
     */
    private final class PasswordFragmentSubcomponentBuilder extends
        PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent.Builder {

      private PasswordFragmentModule passwordFragmentModule;


      private PasswordFragment seedInstance;


      @Override
      public PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent build() {
        if (passwordFragmentModule == null) {
          this.passwordFragmentModule = new PasswordFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(PasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new PasswordFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(PasswordFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * Per-fragment graph. The view, lifecycle owner, Job and CancelStrategy are each cached, so
     * every presenter built here shares one Job and one CancelStrategy.
     */
    private final class PasswordFragmentSubcomponentImpl implements
        PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent {

      private Provider<PasswordFragment> seedInstanceProvider;


      private Provider<PasswordView> passwordViewProvider;


      private Provider<LifecycleOwner> settingsLifecycleOwnerProvider;


      private Provider<Job> provideJobProvider;


      private Provider<CancelStrategy> provideCancelStrategyProvider;


      private PasswordFragmentSubcomponentImpl(PasswordFragmentSubcomponentBuilder builder) {
        initialize(builder);

      }


      /**
       * Not cached: a new UserHelper is made per call, built on the outer component's
       * repositories.
       */
      private UserHelper getUserHelper() {
        return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
      }


      private PasswordPresenter getPasswordPresenter() {
        return new PasswordPresenter(passwordViewProvider.get(), provideCancelStrategyProvider.get(), provideAnalyticsManagerProvider.get(), getUserHelper(), getGetCurrentServerInteractor(), rocketChatClientFactoryProvider.get());
      }


      /**
       * Assignment order is a dependency order. The CancelStrategy factory captures the
       * lifecycle-owner and Job providers, so both must be set before it. The view and
       * lifecycle-owner factories in turn need seedInstanceProvider set first.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final PasswordFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.passwordViewProvider = DoubleCheck.provider(PasswordFragmentModule_PasswordViewFactory.create(builder.passwordFragmentModule, seedInstanceProvider));
        this.settingsLifecycleOwnerProvider = DoubleCheck.provider(PasswordFragmentModule_SettingsLifecycleOwnerFactory.create(builder.passwordFragmentModule, seedInstanceProvider));
        this.provideJobProvider = DoubleCheck.provider(PasswordFragmentModule_ProvideJobFactory.create(builder.passwordFragmentModule));
        // The CancelStrategy is tied to the fragment-derived lifecycle owner and to the Job cached
        // above.
        this.provideCancelStrategyProvider = DoubleCheck.provider(PasswordFragmentModule_ProvideCancelStrategyFactory.create(builder.passwordFragmentModule, settingsLifecycleOwnerProvider, provideJobProvider));
      }


      @Override
      public void inject(PasswordFragment fragment) {
        injectPasswordFragment(fragment);
      }


      /**
       * Sets both injected fields. The presenter is new per call, while the analytics manager
       * comes from the shared outer provider.
       */
      private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
        PasswordFragment_MembersInjector.injectPresenter(instance, getPasswordPresenter());
        PasswordFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }
  }


  /**
   * One instance serves one ChatHistoryActivity. Providers wrapped in DoubleCheck are cached for
   * the life of this object, so they are shared by everything injected from it and not across
   * activities.
   */
  private final class ChatHistoryActivitySubcomponentImpl implements ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent {

    private UserHelper_Factory userHelperProvider;


    private Provider<ChatHistoryActivity> seedInstanceProvider;


    private MessageHelper_Factory messageHelperProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<UiModelMapperCopy> uiModelMapperCopyProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<ChatHistoryContract.View> chatHistoryActivityViewProvider;


    private ChatHistoryActivitySubcomponentImpl(ChatHistoryActivitySubcomponentBuilder builder) {
      initialize(builder);

    }


    /**
     * A new presenter is built on each call. Its mapper, cancel strategy and view come from
     * DoubleCheck providers, so two presenters from the same subcomponent would share those
     * objects.
     */
    private ChatHistoryPresenter getChatHistoryPresenter() {
      return new ChatHistoryPresenter(
          getGetCurrentServerInteractor(),
          uiModelMapperCopyProvider.get(),
          provideCancelStrategyProvider.get(),
          connectionManagerFactoryProvider.get(),
          chatHistoryActivityViewProvider.get());
    }


    /**
     * Assignment order matters because each factory captures the provider fields it is given at
     * creation time. The message and user helpers must exist before the mapper, the seed provider
     * before the lifecycle owner and view, and the lifecycle owner and job before the cancel
     * strategy. Reordering would pass null providers in.
     */
    private void initialize(final ChatHistoryActivitySubcomponentBuilder builder) {
      this.messageHelperProvider = MessageHelper_Factory.create(
          DaggerAppComponent.this.getSettingsInteractorProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider);
      this.userHelperProvider = UserHelper_Factory.create(
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // DoubleCheck creates the mapper lazily on the first get() and then returns that same
      // instance for this activity's subcomponent. The two helper factories passed in are
      // unscoped, so they only produce what this single mapper receives.
      this.uiModelMapperCopyProvider = DoubleCheck.provider(UiModelMapperCopy_Factory.create(
          DaggerAppComponent.this.provideContextProvider,
          DaggerAppComponent.this.provideMessageParserProvider,
          DaggerAppComponent.this.provideDatabaseManagerProvider,
          messageHelperProvider,
          userHelperProvider,
          DaggerAppComponent.this.provideTokenRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.getSettingsInteractorProvider,
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.connectionManagerFactoryProvider,
          DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      // Wraps the activity itself so scoped bindings can depend on it. InstanceFactory.create
      // rejects null, but build() has already checked this.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The lifecycle owner comes from the activity via the module, and the cancel strategy below
      // is tied to it.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ChatHistoryModule_ProvideLifecycleOwnerFactory.create(builder.chatHistoryModule, seedInstanceProvider));
      // A single Job per subcomponent. It is fed into the cancel strategy together with the
      // lifecycle owner.
      this.provideJobProvider = DoubleCheck.provider(ChatHistoryModule_ProvideJobFactory.create(builder.chatHistoryModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(ChatHistoryModule_ProvideCancelStrategyFactory.create(builder.chatHistoryModule, provideLifecycleOwnerProvider, provideJobProvider));
      // The view contract is resolved from the same activity instance, and only once per
      // subcomponent.
      this.chatHistoryActivityViewProvider = DoubleCheck.provider(ChatHistoryModule_ChatHistoryActivityViewFactory.create(builder.chatHistoryModule, seedInstanceProvider));
    }


    @Override
    public void inject(ChatHistoryActivity activity) {
      injectChatHistoryActivity(activity);
    }


    /**
     * The presenter is injected before the analytics manager. Each inject call builds a fresh
     * presenter, but it reuses the scoped dependencies above.
     */
    private ChatHistoryActivity injectChatHistoryActivity(ChatHistoryActivity instance) {
      ChatHistoryActivity_MembersInjector.injectMPresenter(instance, getChatHistoryPresenter());
      ChatHistoryActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }


  private final class ChatHistoryActivitySubcomponentBuilder
      extends ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder {

    private ChatHistoryActivity seedInstance;


    private ChatHistoryModule chatHistoryModule;


    /**
     * The module is optional and falls back to a default instance. The activity is mandatory, and
     * build() fails with IllegalStateException naming the activity class if seedInstance() was
     * never called.
     */
    @Override
    public ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent build() {
      if (chatHistoryModule == null) {
       this.chatHistoryModule = new ChatHistoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatHistoryActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(ChatHistoryActivity instance) {
      // Null is refused at seeding time, so the null check in build() only catches a seed that was
      // never supplied.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Activity-level subcomponent. The fragment subcomponents nested in it share its cancel
   * strategy, navigator and user helper providers.
   */
  // Scope for one chat room activity. The fragment subcomponents nested here read its navigator,
  // cancel strategy and user helper providers, so every fragment built inside the same activity
  // subcomponent draws from the same providers.
  /**
   * Per-activity subcomponent. The fragment subcomponents nested inside it share its cancel
   * strategy, navigator and user-helper providers. They also reach the outer component's
   * providers.
   */


  /**
   * One instance serves one ChatRoomActivity. It owns the fragment subcomponent builders used to
   * inject the fragments this activity hosts.
   */
  private final class ChatRoomActivitySubcomponentImpl implements ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent {

    private Provider<GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder> groupManageFragmentSubcomponentBuilderProvider;


    private Provider<GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder> groupDetailFragmentSubcomponentBuilderProvider;


    private Provider<FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder> filesFragmentSubcomponentBuilderProvider;


    private Provider<FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder> favoriteMessagesFragmentSubcomponentBuilderProvider;


    private Provider<MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder> mentionsFragmentSubcomponentBuilderProvider;


    private Provider<InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder> inviteUsersFragmentSubcomponentBuilderProvider;


    private Provider<MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder> membersFragmentSubcomponentBuilderProvider;


    private Provider<PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder> starredMessagesFragmentSubcomponentBuilderProvider;


    private Provider<UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder> userDetailsFragmentSubcomponentBuilderProvider;


    private Provider<ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder> chatDetailsFragmentSubcomponentBuilderProvider;


    private Provider<ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder> chatRoomFragmentSubcomponentBuilderProvider;


    private Provider<ChatRoomNavigator> provideChatRoomNavigatorProvider;


    private Provider<ChatRoomActivity> seedInstanceProvider;


    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private UserHelper_Factory userHelperProvider;


    private ChatRoomActivitySubcomponentImpl(ChatRoomActivitySubcomponentBuilder builder) {
      initialize(builder);

    }


    /**
     * Maps each fragment class to the provider of its injector factory. The expected size of 11
     * matches the eleven put calls. ImmutableMap.Builder.build() throws on a duplicate key, so a
     * fragment class can be registered only once. The raw Provider casts widen each concrete
     * builder provider to the map's value type.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(11).put(ChatRoomFragment.class, (Provider) chatRoomFragmentSubcomponentBuilderProvider).put(ChatDetailsFragment.class, (Provider) chatDetailsFragmentSubcomponentBuilderProvider).put(UserDetailsFragment.class, (Provider) userDetailsFragmentSubcomponentBuilderProvider).put(MembersFragment.class, (Provider) membersFragmentSubcomponentBuilderProvider).put(InviteUsersFragment.class, (Provider) inviteUsersFragmentSubcomponentBuilderProvider).put(MentionsFragment.class, (Provider) mentionsFragmentSubcomponentBuilderProvider).put(StarredMessagesFragment.class, (Provider) starredMessagesFragmentSubcomponentBuilderProvider).put(FavoriteMessagesFragment.class, (Provider) favoriteMessagesFragmentSubcomponentBuilderProvider).put(FilesFragment.class, (Provider) filesFragmentSubcomponentBuilderProvider).put(GroupDetailFragment.class, (Provider) groupDetailFragmentSubcomponentBuilderProvider).put(GroupManageFragment.class, (Provider) groupManageFragmentSubcomponentBuilderProvider).build();
    }


    /**
     * A new dispatching injector is built on every call, over a freshly built map. A fragment
     * class that is missing from the map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    /**
     * Unscoped: every call builds a new UserHelper from the app-wide repositories and the
     * current-server interactor.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(
          provideLocalRepositoryProvider.get(),
          getGetCurrentServerInteractor(),
          provideSettingsRepositoryProvider.get());
    }


    private void initialize(final ChatRoomActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injected gets its own subcomponent
      // rather than sharing one with other fragments.
      this.chatRoomFragmentSubcomponentBuilderProvider = new Provider<ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder get() {
          return new ChatRoomFragmentSubcomponentBuilder();
        }
      };
      this.chatDetailsFragmentSubcomponentBuilderProvider = new Provider<ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder>() {
        @Override
        public ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder get() {
          return new ChatDetailsFragmentSubcomponentBuilder();
        }
      };
      this.userDetailsFragmentSubcomponentBuilderProvider = new Provider<UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder>() {
        @Override
        public UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder get() {
          return new UserDetailsFragmentSubcomponentBuilder();
        }
      };
      this.membersFragmentSubcomponentBuilderProvider = new Provider<MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder>() {
        @Override
        public MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder get() {
          return new MembersFragmentSubcomponentBuilder();
        }
      };
      this.inviteUsersFragmentSubcomponentBuilderProvider = new Provider<InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder>() {
        @Override
        public InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder get() {
          return new InviteUsersFragmentSubcomponentBuilder();
        }
      };
      this.mentionsFragmentSubcomponentBuilderProvider = new Provider<MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder>() {
        @Override
        public MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder get() {
          return new MentionsFragmentSubcomponentBuilder();
        }
      };
      this.starredMessagesFragmentSubcomponentBuilderProvider = new Provider<PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder>() {
        @Override
        public PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder get() {
          return new StarredMessagesFragmentSubcomponentBuilder();
        }
      };
      this.favoriteMessagesFragmentSubcomponentBuilderProvider = new Provider<FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder>() {
        @Override
        public FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder get() {
          return new FavoriteMessagesFragmentSubcomponentBuilder();
        }
      };
      this.filesFragmentSubcomponentBuilderProvider = new Provider<FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder>() {
        @Override
        public FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder get() {
          return new FilesFragmentSubcomponentBuilder();
        }
      };
      this.groupDetailFragmentSubcomponentBuilderProvider = new Provider<GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder>() {
        @Override
        public GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder get() {
          return new GroupDetailFragmentSubcomponentBuilder();
        }
      };
      this.groupManageFragmentSubcomponentBuilderProvider = new Provider<GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder>() {
        @Override
        public GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder get() {
          return new GroupManageFragmentSubcomponentBuilder();
        }
      };
      // Must precede the navigator, lifecycle owner and cancel strategy providers, because each of
      // them captures this field when created.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The navigator is cached per activity subcomponent and built from the activity instance.
      this.provideChatRoomNavigatorProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomNavigatorFactory.create(builder.chatRoomModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ChatRoomModule_ProvideLifecycleOwnerFactory.create(builder.chatRoomModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(ChatRoomModule_ProvideJobFactory.create(builder.chatRoomModule));
      // Depends on the lifecycle owner and job providers assigned just above. If those assignments
      // moved below this line, the factory would capture nulls.
      this.provideCancelStrategyProvider = DoubleCheck.provider(ChatRoomModule_ProvideCancelStrategyFactory.create(builder.chatRoomModule, provideLifecycleOwnerProvider, provideJobProvider));
      this.userHelperProvider = UserHelper_Factory.create(
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.provideSettingsRepositoryProvider);
    }


    @Override
    public void inject(ChatRoomActivity activity) {
      injectChatRoomActivity(activity);
    }


    /**
     * Fills the activity's members in place and returns the same instance. The navigator provider
     * used here is also read by the group detail and group manage fragments.
     */
    private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
      ChatRoomActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ChatRoomActivity_MembersInjector.injectServerInteractor(
          instance, DaggerAppComponent.this.getGetCurrentServerInteractor());
      ChatRoomActivity_MembersInjector.injectNavigator(
          instance, provideChatRoomNavigatorProvider.get());
      ChatRoomActivity_MembersInjector.injectManagerFactory(
          instance, DaggerAppComponent.this.connectionManagerFactoryProvider.get());
      ChatRoomActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }


    /**
     * An inner, non-static class. It can only exist inside a ChatRoomActivitySubcomponentImpl and
     * reads that activity's providers and the root component's providers through the outer this
     * references.
     */
    private final class FavoriteMessagesFragmentSubcomponentImpl
        implements FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
            .FavoriteMessagesFragmentSubcomponent {

      private MessageHelper_Factory messageHelperProvider;

      private Provider<FavoriteMessagesView> provideFavoriteMessagesViewProvider;

      private Provider<FavoriteMessagesFragment> seedInstanceProvider;

      private Provider<UiModelMapper> uiModelMapperProvider;

      private FavoriteMessagesFragmentSubcomponentImpl(
          FavoriteMessagesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Creates a new presenter on every call. The cancel strategy comes from the enclosing
       * ChatRoomActivity subcomponent rather than from this fragment's graph.
       */
      private FavoriteMessagesPresenter getFavoriteMessagesPresenter() {
        return new FavoriteMessagesPresenter(
            provideFavoriteMessagesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.getNamedString(),
             this.uiModelMapperProvider.get(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }


      private void initialize(final FavoriteMessagesFragmentSubcomponentBuilder builder) {
        // InstanceFactory always returns this exact fragment object; the null check in build()
        // ensures it is non-null.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck memoizes, so every get() within this subcomponent returns the same view
        // object, built from the seeded fragment. It has to be assigned after
        // seedInstanceProvider, because the factory captures that provider when it is created.
        this.provideFavoriteMessagesViewProvider =
            DoubleCheck.provider(
                FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                    builder.favoriteMessagesFragmentModule, this.seedInstanceProvider));
        // A plain factory, not memoized: each get() creates a new MessageHelper. Here it is only
        // read through the memoized uiModelMapperProvider, so in practice it is called once.
        this.messageHelperProvider =
          MessageHelper_Factory.create(
              DaggerAppComponent.this.getSettingsInteractorProvider,
              DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // This is built only after messageHelperProvider, which it captures. DoubleCheck means the
        // mapper is created once per fragment subcomponent.
        // StarredMessagesFragmentSubcomponentImpl builds its own mapper, so the two fragments
        // never share one.
        this.uiModelMapperProvider =
            DoubleCheck.provider(
                UiModelMapper_Factory.create(
                        DaggerAppComponent.this.provideContextProvider,
                        DaggerAppComponent.this.provideMessageParserProvider,
                        DaggerAppComponent.this.provideDatabaseManagerProvider,
                        this.messageHelperProvider,
                        ChatRoomActivitySubcomponentImpl.this.userHelperProvider,
                        DaggerAppComponent.this.provideTokenRepositoryProvider,
                        DaggerAppComponent.this.getCurrentServerInteractorProvider,
                        DaggerAppComponent.this.getSettingsInteractorProvider,
                        DaggerAppComponent.this.provideLocalRepositoryProvider,
                        DaggerAppComponent.this.connectionManagerFactoryProvider,
                        DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }


      @Override
      public void inject(FavoriteMessagesFragment fragment) {
        injectFavoriteMessagesFragment(fragment);
      }


      /**
       * Injects the presenter and the analytics manager, then returns the same instance that was
       * passed in.
       */
      private FavoriteMessagesFragment injectFavoriteMessagesFragment(
          FavoriteMessagesFragment instance) {
        FavoriteMessagesFragment_MembersInjector.injectPresenter(
            instance, getFavoriteMessagesPresenter());
        FavoriteMessagesFragment_MembersInjector.injectAnalyticsManager(
            instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    private final class FavoriteMessagesFragmentSubcomponentBuilder
        extends FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
            .FavoriteMessagesFragmentSubcomponent.Builder {

      private FavoriteMessagesFragmentModule favoriteMessagesFragmentModule;


      private FavoriteMessagesFragment seedInstance;


      @Override
      public FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
              .FavoriteMessagesFragmentSubcomponent
          build() {
        // The module is optional for callers; a default instance is made when none was supplied.
        if (favoriteMessagesFragmentModule == null) {
          this.favoriteMessagesFragmentModule = new FavoriteMessagesFragmentModule();
        }
        // The fragment is mandatory. Calling build() without seedInstance fails here with
        // IllegalStateException, before any provider is created.
        if (seedInstance == null) {
          throw new IllegalStateException(
              FavoriteMessagesFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoriteMessagesFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(FavoriteMessagesFragment fragment) {
        // A null fragment is rejected with NullPointerException at seeding time, so build() only
        // ever sees null when seedInstance was never called.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
  }


    private final class FilesFragmentSubcomponentImpl
        implements FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent {

      private Provider<FilesView> provideFilesViewProvider;

      private Provider<FilesFragment> seedInstanceProvider;


      private FilesFragmentSubcomponentImpl(FilesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Makes a new mapper on each call; getFilesPresenter calls this once per presenter.
       */
      private FileUiModelMapper getFileUiModelMapper() {
        return new FileUiModelMapper(
            DaggerAppComponent.this.getGetCurrentServerInteractor(),
            DaggerAppComponent.this.getGetSettingsInteractor(),
            DaggerAppComponent.this.provideTokenRepositoryProvider.get());
      }


      /**
       * Creates a new presenter on every call, so each injected FilesFragment gets its own
       * presenter.
       */
      private FilesPresenter getFilesPresenter() {
        return new FilesPresenter(
            provideFilesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.getNamedString(),
            FilesFragmentSubcomponentImpl.this.getFileUiModelMapper(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }


      private void initialize(final FilesFragmentSubcomponentBuilder builder) {
        // Must come before provideFilesViewProvider, which wraps this provider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFilesViewProvider =
            DoubleCheck.provider(
                FilesFragmentModule_ProvideFilesViewFactory.create(
                    builder.filesFragmentModule, this.seedInstanceProvider));
      }


      @Override
      public void inject(FilesFragment fragment) {
        injectFilesFragment(fragment);
      }


      private FilesFragment injectFilesFragment(FilesFragment instance) {
        FilesFragment_MembersInjector.injectPresenter(instance, getFilesPresenter());
        FilesFragment_MembersInjector.injectAnalyticsManager(
            instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    private final class FilesFragmentSubcomponentBuilder
        extends FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder {

      private FilesFragmentModule filesFragmentModule;


      private FilesFragment seedInstance;


      @Override
      public FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent build() {
        // The module defaults to a new instance when none was supplied.
        if (filesFragmentModule == null) {
          this.filesFragmentModule = new FilesFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(FilesFragment.class.getCanonicalName() + " must be set");
        }
        return new FilesFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(FilesFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
  }


    private final class GroupDetailFragmentSubcomponentImpl
        implements GroupDetailFragmentProvider_ProvideGroupDetailFragment
            .GroupDetailFragmentSubcomponent {

      /**
       * This field is named after the favorite messages view but holds a GroupDetailContact.View
       * built from the seeded GroupDetailFragment.
       */
      private Provider<GroupDetailContact.View> provideFavoriteMessagesViewProvider;

      private Provider<GroupDetailFragment> seedInstanceProvider;


      private GroupDetailFragmentSubcomponentImpl(
              GroupDetailFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      private GroupDetailPresent getGroupDetailPresent() {
        // The argument order here differs from the other presenters: the named string comes before
        // the database manager. It must match the GroupDetailPresent constructor, so do not copy
        // the order from FavoriteMessagesPresenter or FilesPresenter.
        return new GroupDetailPresent(
            provideFavoriteMessagesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getNamedString(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }


      private void initialize(final GroupDetailFragmentSubcomponentBuilder builder) {
        // Must be assigned before the view provider that captures it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFavoriteMessagesViewProvider =
            DoubleCheck.provider(
                GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                    builder.groupDetailFragmentModule, this.seedInstanceProvider));
      }


      @Override
      public void inject(GroupDetailFragment fragment) {
        injectGroupDetailFragment(fragment);
      }


      private GroupDetailFragment injectGroupDetailFragment(GroupDetailFragment instance) {
        GroupDetailFragment_MembersInjector.injectPresenter(
            instance, getGroupDetailPresent());
        // The navigator comes from the activity subcomponent, not from this fragment's module.
        GroupDetailFragment_MembersInjector.injectNavigator(
                instance, provideChatRoomNavigatorProvider.get());
        return instance;
      }
  }


    private final class GroupDetailFragmentSubcomponentBuilder
            extends GroupDetailFragmentProvider_ProvideGroupDetailFragment
            .GroupDetailFragmentSubcomponent.Builder {

      private GroupDetailFragmentModule groupDetailFragmentModule;


      private GroupDetailFragment seedInstance;


      @Override
      public GroupDetailFragmentProvider_ProvideGroupDetailFragment
              .GroupDetailFragmentSubcomponent
      build() {
        // The module defaults to a new instance when none was supplied.
        if (groupDetailFragmentModule == null) {
          this.groupDetailFragmentModule = new GroupDetailFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              GroupDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new GroupDetailFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(GroupDetailFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
  }


    private final class GroupManageFragmentSubcomponentImpl
            implements GroupManageFragmentProvider_ProvideGroupManageFragment
                    .GroupManageFragmentSubcomponent {

      /**
       * The field name is the same as in the group detail subcomponent, but this view is built
       * from the seeded GroupManageFragment.
       */
      private Provider<GroupDetailContact.View> provideFavoriteMessagesViewProvider;

      private Provider<GroupManageFragment> seedInstanceProvider;


      private GroupManageFragmentSubcomponentImpl(
              GroupManageFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      private GroupDetailPresent getGroupDetailPresent() {
        // Same argument order as in GroupDetailFragmentSubcomponentImpl, with the named string
        // before the database manager. GroupManageFragment receives a GroupDetailPresent too, so
        // both subcomponents must stay in step with that one constructor.
        return new GroupDetailPresent(
                provideFavoriteMessagesViewProvider.get(),
                ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
                DaggerAppComponent.this.getNamedString(),
                DaggerAppComponent.this.getDatabaseManager(),
                DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }


      private void initialize(final GroupManageFragmentSubcomponentBuilder builder) {
        // Must be assigned before the view provider that captures it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFavoriteMessagesViewProvider =
                DoubleCheck.provider(
                        GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                                builder.groupManageFragmentModule, this.seedInstanceProvider));
      }


      @Override
      public void inject(GroupManageFragment fragment) {
        injectGroupManageFragment(fragment);
      }


      private GroupManageFragment injectGroupManageFragment(GroupManageFragment instance) {
        GroupManageFragment_MembersInjector.injectPresenter(
                instance, getGroupDetailPresent());
        GroupManageFragment_MembersInjector.injectNavigator(
                instance, provideChatRoomNavigatorProvider.get());
        return instance;
      }
  }


    private final class GroupManageFragmentSubcomponentBuilder
            extends GroupManageFragmentProvider_ProvideGroupManageFragment
            .GroupManageFragmentSubcomponent.Builder {

      private GroupManageFragmentModule groupManageFragmentModule;


      private GroupManageFragment seedInstance;


      @Override
      public GroupManageFragmentProvider_ProvideGroupManageFragment
              .GroupManageFragmentSubcomponent
      build() {
        // The module defaults to a new instance when none was supplied.
        if (groupManageFragmentModule == null) {
          this.groupManageFragmentModule = new GroupManageFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
                  GroupManageFragment.class.getCanonicalName() + " must be set");
        }
        return new GroupManageFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(GroupManageFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
  }


    private final class StarredMessagesFragmentSubcomponentImpl
        implements PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment
            .StarredMessagesFragmentSubcomponent {

      private MessageHelper_Factory messageHelperProvider;

      private Provider<PinnedMessagesView> providePinnedMessagesViewProvider;

      private Provider<StarredMessagesFragment> seedInstanceProvider;

      private Provider<UiModelMapper> uiModelMapperProvider;

      private StarredMessagesFragmentSubcomponentImpl(
          StarredMessagesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      private StarredMessagesPresenter getStarredMessagesPresenter() {
          return new StarredMessagesPresenter(
              providePinnedMessagesViewProvider.get(),
              ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
              DaggerAppComponent.this.getDatabaseManager(),
              DaggerAppComponent.this.getNamedString(),
              this.uiModelMapperProvider.get(),
              DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
        }


      private void initialize(final StarredMessagesFragmentSubcomponentBuilder builder) {
        // Must be assigned before providePinnedMessagesViewProvider, which wraps it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.providePinnedMessagesViewProvider =
            DoubleCheck.provider(
                PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory.create(
                    builder.pinnedMessagesFragmentModule, this.seedInstanceProvider));
        // A new MessageHelper is made on each get(); the memoized mapper below calls it once.
        this.messageHelperProvider =
            MessageHelper_Factory.create(
                DaggerAppComponent.this.getSettingsInteractorProvider,
                DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // Memoized per subcomponent and separate from the mapper in
        // FavoriteMessagesFragmentSubcomponentImpl. It must be assigned after
        // messageHelperProvider, which it captures.
        this.uiModelMapperProvider =
            DoubleCheck.provider(
                UiModelMapper_Factory.create(
                        DaggerAppComponent.this.provideContextProvider,
                        DaggerAppComponent.this.provideMessageParserProvider,
                        DaggerAppComponent.this.provideDatabaseManagerProvider,
                        this.messageHelperProvider,
                        ChatRoomActivitySubcomponentImpl.this.userHelperProvider,
                        DaggerAppComponent.this.provideTokenRepositoryProvider,
                        DaggerAppComponent.this.getCurrentServerInteractorProvider,
                        DaggerAppComponent.this.getSettingsInteractorProvider,
                        DaggerAppComponent.this.provideLocalRepositoryProvider,
                        DaggerAppComponent.this.connectionManagerFactoryProvider,
                        DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }


      @Override
      public void inject(StarredMessagesFragment fragment) {
        injectStarredMessagesFragment(fragment);
      }

      /**
       * The presenter is set before the analytics manager, and the analytics manager always comes
       * from the app-wide provider.
       */
      private StarredMessagesFragment injectStarredMessagesFragment(
          StarredMessagesFragment instance) {
        StarredMessagesFragment_MembersInjector.injectPresenter(instance, getStarredMessagesPresenter());
        StarredMessagesFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Collects the inputs for a starred-messages fragment subcomponent. The fragment must be
     * seeded before build; the module is optional.
     */
    private final class StarredMessagesFragmentSubcomponentBuilder extends PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder {

      private PinnedMessagesFragmentModule pinnedMessagesFragmentModule;


      private StarredMessagesFragment seedInstance;


      /**
       * Null is rejected here with a NullPointerException instead of being left for build to
       * catch.
       */
      @Override
      public void seedInstance(StarredMessagesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      /**
       * A missing module is replaced by a fresh default instance. A missing seed fails with an
       * IllegalStateException naming the fragment class, because the subcomponent cannot be built
       * without it.
       */
      @Override
      public PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent build() {
        if (pinnedMessagesFragmentModule == null) {
          this.pinnedMessagesFragmentModule =new PinnedMessagesFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(StarredMessagesFragment.class.getCanonicalName() + " must be set");
        }
        return new StarredMessagesFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Same contract as the starred-messages builder: the seed is required and the module is
     * defaulted.
     */
    private final class MentionsFragmentSubcomponentBuilder extends MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder {

      private MentionsFragmentModule mentionsFragmentModule;


      private MentionsFragment seedInstance;


      @Override
      public void seedInstance(MentionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent build() {
        if (mentionsFragmentModule == null) {
          this.mentionsFragmentModule =new MentionsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MentionsFragment.class.getCanonicalName() + " must be set");
        }
        return new MentionsFragmentSubcomponentImpl(this);
      }
  }


    /**
     * The view and the UiModelMapper are cached once per subcomponent, while the presenter is
     * rebuilt on each call to getMentionsPresenter.
     */
    private final class MentionsFragmentSubcomponentImpl implements MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent {

      private MessageHelper_Factory messageHelperProvider;


      private Provider<MentionsFragment> seedInstanceProvider;


      private Provider<MentionsView> provideMentionsViewProvider;


      private Provider<UiModelMapper> uiModelMapperProvider;


      private MentionsFragmentSubcomponentImpl(MentionsFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      /**
       * Returns a new presenter on every call; only the view and the mapper inside it are reused
       * across calls within this subcomponent.
       */
      private MentionsPresenter getMentionsPresenter() {
        return new MentionsPresenter(provideMentionsViewProvider.get(), (String) getNamedString(), provideCancelStrategyProvider.get(), uiModelMapperProvider.get(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get());
      }


      /**
       * Order matters here. Each factory captures the provider fields as they stand when create
       * runs, so seedInstanceProvider must be assigned before the view factory, and
       * messageHelperProvider before the UiModelMapper factory. A field that is still unassigned
       * would be captured as null.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MentionsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<MentionsFragment>create(builder.seedInstance);
        // DoubleCheck keeps the first result, so every presenter built here gets the same view.
        // That view is derived from the seeded fragment, not from the argument passed to inject.
        this.provideMentionsViewProvider = DoubleCheck.provider(MentionsFragmentModule_ProvideMentionsViewFactory.create(builder.mentionsFragmentModule, seedInstanceProvider));
        // Not wrapped in DoubleCheck, so each get() makes a new MessageHelper. Its only consumer
        // is the cached mapper below.
        this.messageHelperProvider = MessageHelper_Factory.create((Provider) DaggerAppComponent.this.getSettingsInteractorProvider, (Provider) DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // Wrapped in DoubleCheck so all mention presenters from this subcomponent share one
        // mapper. It combines app-wide providers with the activity's userHelperProvider.
        this.uiModelMapperProvider = DoubleCheck.provider(UiModelMapper_Factory.create((Provider) DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideMessageParserProvider, (Provider) DaggerAppComponent.this.provideDatabaseManagerProvider, messageHelperProvider, (Provider) userHelperProvider, (Provider) DaggerAppComponent.this.provideTokenRepositoryProvider, (Provider) DaggerAppComponent.this.getCurrentServerInteractorProvider, (Provider) DaggerAppComponent.this.getSettingsInteractorProvider, (Provider) DaggerAppComponent.this.provideLocalRepositoryProvider, (Provider) DaggerAppComponent.this.connectionManagerFactoryProvider, (Provider) DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }


      /**
       * Fields are filled only through injectMentionsFragment; the instance it returns is dropped
       * here.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void inject(MentionsFragment arg0) {
        injectMentionsFragment(arg0);
      }


      private MentionsFragment injectMentionsFragment(MentionsFragment instance) {
        MentionsFragment_MembersInjector.injectPresenter(instance, getMentionsPresenter());
        MentionsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Same contract as the other builders: the seed is required and the module is defaulted.
     */
    private final class MembersFragmentSubcomponentBuilder extends MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder {

      private MembersFragmentModule membersFragmentModule;


      private MembersFragment seedInstance;


      @Override
      public void seedInstance(MembersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent build() {
        if (membersFragmentModule == null) {
          this.membersFragmentModule =new MembersFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MembersFragment.class.getCanonicalName() + " must be set");
        }
        return new MembersFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Unlike the mentions subcomponent, only the view is cached here. The role helper, permissions
     * interactor and member mapper are built fresh for each presenter.
     */
    private final class MembersFragmentSubcomponentImpl implements MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent {

      private Provider<MembersFragment> seedInstanceProvider;


      private Provider<MembersView> membersViewProvider;


      private MembersFragmentSubcomponentImpl(MembersFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), (String) getNamedString(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get());
      }


      /**
       * Each call also builds its own ChatRoomRoleHelper, so two permission interactors never
       * share one.
       */
      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor((SettingsRepository) provideSettingsRepositoryProvider.get(), (PermissionsRepository) providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
      }


      private MemberUiModelMapper getMemberUiModelMapper() {
        return new MemberUiModelMapper(getGetCurrentServerInteractor(), (GetSettingsInteractor) getGetSettingsInteractor(), (String) getNamedString(), (TokenRepository) provideTokenRepositoryProvider.get());
      }


      /**
       * Called once per injection. The view comes from the cached provider; the objects produced
       * by the get helpers in this class are new for this presenter.
       */
      private MembersPresenter getMembersPresenter() {
        return new MembersPresenter(membersViewProvider.get(), provideChatRoomNavigatorProvider.get(), getDatabaseManager(), getPermissionsInteractor(), (String) getNamedString(), provideCancelStrategyProvider.get(), getMemberUiModelMapper(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get(), getUserHelper());
      }


      /**
       * seedInstanceProvider must be assigned before the view factory captures it.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MembersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<MembersFragment>create(builder.seedInstance);
        this.membersViewProvider = DoubleCheck.provider(MembersFragmentModule_MembersViewFactory.create(builder.membersFragmentModule, seedInstanceProvider));
      }


      @Override
      @SuppressWarnings("unchecked")
      public void inject(MembersFragment arg0) {
        injectMembersFragment(arg0);
      }


      private MembersFragment injectMembersFragment(MembersFragment instance) {
        MembersFragment_MembersInjector.injectPresenter(instance, getMembersPresenter());
        MembersFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Same contract as the other builders: the seed is required and the module is defaulted.
     */
    private final class InviteUsersFragmentSubcomponentBuilder extends InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder {

      private InviteUsersFragmentModule inviteUsersFragmentModule;


      private InviteUsersFragment seedInstance;


      @Override
      public void seedInstance(InviteUsersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent build() {
        if (inviteUsersFragmentModule == null) {
          this.inviteUsersFragmentModule =new InviteUsersFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(InviteUsersFragment.class.getCanonicalName() + " must be set");
        }
        return new InviteUsersFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Only the view is cached; the presenter and its member mapper are rebuilt for every
     * injection.
     */
    private final class InviteUsersFragmentSubcomponentImpl implements InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent {

      private Provider<InviteUsersFragment> seedInstanceProvider;


      private Provider<InviteUsersView> inviteUsersViewProvider;


      private InviteUsersFragmentSubcomponentImpl(InviteUsersFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      /**
       * A separate copy of the members subcomponent's mapper, so mapper instances are never shared
       * between the two fragment types and each presenter gets its own.
       */
      private MemberUiModelMapper getMemberUiModelMapper() {
        return new MemberUiModelMapper(getGetCurrentServerInteractor(), (GetSettingsInteractor) getGetSettingsInteractor(), (String) getNamedString(), (TokenRepository) provideTokenRepositoryProvider.get());
      }


      private InviteUsersPresenter getInviteUsersPresenter() {
        return new InviteUsersPresenter(inviteUsersViewProvider.get(), getDatabaseManager(), (String) getNamedString(), provideCancelStrategyProvider.get(), getMemberUiModelMapper(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final InviteUsersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<InviteUsersFragment>create(builder.seedInstance);
        // Cached per subcomponent, and derived from the seeded fragment, not from the argument
        // passed to inject.
        this.inviteUsersViewProvider = DoubleCheck.provider(InviteUsersFragmentModule_InviteUsersViewFactory.create(builder.inviteUsersFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(InviteUsersFragment arg0) {
        injectInviteUsersFragment(arg0);
      }


      @SuppressWarnings("unchecked")
      private InviteUsersFragment injectInviteUsersFragment(InviteUsersFragment instance) {
        InviteUsersFragment_MembersInjector.injectPresenter(instance, getInviteUsersPresenter());
        InviteUsersFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Follows the members subcomponent for permissions: each presenter gets its own
     * ChatRoomRoleHelper and PermissionsInteractor, while the view is cached.
     */
    private final class UserDetailsFragmentSubcomponentImpl implements UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent {

      private Provider<UserDetailsFragment> seedInstanceProvider;


      private Provider<UserDetailsView> provideUserDetailsViewProvider;


      private UserDetailsFragmentSubcomponentImpl(UserDetailsFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), (String) getNamedString(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get());
      }


      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor((SettingsRepository) provideSettingsRepositoryProvider.get(), (PermissionsRepository) providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
      }


      /**
       * Returns a new presenter on every call. The token, settings, current-server, connection and
       * local repositories all come from app-wide providers.
       */
      private UserDetailsPresenter getUserDetailsPresenter() {
        return new UserDetailsPresenter(provideUserDetailsViewProvider.get(), getDatabaseManager(), provideCancelStrategyProvider.get(), provideChatRoomNavigatorProvider.get(), getPermissionsInteractor(), (TokenRepository) provideTokenRepositoryProvider.get(), getGetSettingsInteractor(), provideCurrentServerRepositoryProvider.get(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get(), (LocalRepository) provideLocalRepositoryProvider.get());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final UserDetailsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<UserDetailsFragment>create(builder.seedInstance);
        // seedInstanceProvider is assigned on the line above because this factory captures it at
        // create time.
        this.provideUserDetailsViewProvider = DoubleCheck.provider(UserDetailsFragmentModule_ProvideUserDetailsViewFactory.create(builder.userDetailsFragmentModule, seedInstanceProvider));
      }


      @Override
      @SuppressWarnings("unchecked")
      public void inject(UserDetailsFragment arg0) {
        injectUserDetailsFragment(arg0);
      }


      /**
       * The presenter is set before the analytics manager. Both are set on the same instance,
       * which is then returned.
       */
      private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment instance) {
        UserDetailsFragment_MembersInjector.injectPresenter(instance, getUserDetailsPresenter());
        UserDetailsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    private final class ChatRoomFragmentSubcomponentBuilder
        extends ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder {

      private ChatRoomFragmentModule chatRoomFragmentModule;


      private ChatRoomFragment seedInstance;


      @Override
      public void seedInstance(ChatRoomFragment fragment) {
        // A null fragment fails here with a NullPointerException, so build() only ever sees an
        // unset seed, never an explicit null.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }


      @Override
      public ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent build() {
        // A module that was never supplied is created with its no-arg constructor. Only the seed
        // instance is mandatory.
        if (chatRoomFragmentModule == null) {
          this.chatRoomFragmentModule = new ChatRoomFragmentModule();
        }
        if (seedInstance == null) {
          // Building without calling seedInstance first fails here, naming the missing type.
          throw new IllegalStateException(ChatRoomFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatRoomFragmentSubcomponentImpl(this);
      }
  }


    private final class ChatDetailsFragmentSubcomponentBuilder
        extends ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder {

      private ChatDetailsFragmentModule chatDetailsFragmentModule;


      private ChatDetailsFragment seedInstance;


      @Override
      public void seedInstance(ChatDetailsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }


      @Override
      public ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent build() {
        if (chatDetailsFragmentModule == null) {
          this.chatDetailsFragmentModule = new ChatDetailsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ChatDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatDetailsFragmentSubcomponentImpl(this);
      }
  }


    private final class ChatDetailsFragmentSubcomponentImpl
        implements ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent {

      private Provider<ChatDetailsFragment> seedInstanceProvider;


      private Provider<ChatDetailContact.View> chatDetailsViewProvider;


      private Provider<ChatRoomDao> provideChatRoomDaoProvider;


      /**
       * Providers must be wired in initialize before any inject call, because the getters below
       * read them.
       */
      private ChatDetailsFragmentSubcomponentImpl(ChatDetailsFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      /**
       * A new presenter is built on every call. Its view comes from a cached provider, so repeated
       * injections into one subcomponent get the same view.
       */
      private ChatDetailsPresenter getChatDetailsPresenter() {
        return new ChatDetailsPresenter(chatDetailsViewProvider.get(), provideChatRoomNavigatorProvider.get(), provideCancelStrategyProvider.get(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get());
      }


      private ChatDetailsViewModelFactory getChatDetailsViewModelFactory() {
        return new ChatDetailsViewModelFactory(provideChatRoomDaoProvider.get());
      }


      /**
       * seedInstanceProvider must be assigned before chatDetailsViewProvider. The view factory
       * captures the provider object passed to create, and a still-unset field would be captured
       * as null.
       */
      private void initialize(final ChatDetailsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck caches the first result, so the view and the DAO are single instances for
        // the life of this subcomponent.
        this.chatDetailsViewProvider = DoubleCheck.provider(ChatDetailsFragmentModule_ChatDetailsViewFactory.create(builder.chatDetailsFragmentModule, seedInstanceProvider));
        this.provideChatRoomDaoProvider = DoubleCheck.provider(ChatDetailsFragmentModule_ProvideChatRoomDaoFactory.create(builder.chatDetailsFragmentModule, provideDatabaseManagerProvider));
      }


      @Override
      public void inject(ChatDetailsFragment fragment) {
        injectChatDetailsFragment(fragment);
      }


      /**
       * Each getter here builds fresh objects except the cached view and DAO providers. Calling
       * inject twice gives the fragment new presenter, factory and helper objects.
       */
      private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
        ChatDetailsFragment_MembersInjector.injectPresenter(instance, getChatDetailsPresenter());
        ChatDetailsFragment_MembersInjector.injectFactory(instance, getChatDetailsViewModelFactory());
        ChatDetailsFragment_MembersInjector.injectServerUrl(instance, provideCurrentServerRepositoryProvider.get());
        ChatDetailsFragment_MembersInjector.injectSettings(instance, getGetSettingsInteractor());
        ChatDetailsFragment_MembersInjector.injectUserHelper(instance, getUserHelper());
        return instance;
      }
  }


    private final class ChatRoomFragmentSubcomponentImpl
        implements ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent {

      private Provider<ChatRoomFragment> seedInstanceProvider;


      private Provider<ChatRoomView> chatRoomViewProvider;


      private MessageHelper_Factory messageHelperProvider;


      private Provider<UiModelMapper> uiModelMapperProvider;


      private Provider<UserDao> provideUserDaoProvider;


      private Provider<GetCurrentUserInteractor> provideGetCurrentUserInteractorProvider;


      private ChatRoomRoleHelper_Factory chatRoomRoleHelperProvider;


      private PermissionsInteractor_Factory permissionsInteractorProvider;


      private Provider<RoomUiModelMapper> provideRoomMapperProvider;


      /**
       * Unlike the details subcomponent, the real wiring lives in initialize. Construction does
       * nothing else.
       */
      private ChatRoomFragmentSubcomponentImpl(ChatRoomFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Built directly rather than through chatRoomRoleHelperProvider. Each call yields a separate
       * instance.
       */
      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), getNamedString(), connectionManagerFactoryProvider.get());
      }


      /**
       * Each call builds a new PermissionsInteractor and a new ChatRoomRoleHelper inside it.
       */
      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor(provideSettingsRepositoryProvider.get(), providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
      }


      private UriInteractor getUriInteractor() {
        return new UriInteractor(provideContextProvider.get());
      }


      private MessageHelper getMessageHelper() {
        return new MessageHelper(getGetSettingsInteractor(), getGetCurrentServerInteractor());
      }


      /**
       * getPermissionsInteractor appears twice in this argument list. The presenter therefore
       * receives two distinct PermissionsInteractor objects, each with its own ChatRoomRoleHelper.
       */
      private ChatRoomPresenter getChatRoomPresenter() {
        return new ChatRoomPresenter(chatRoomViewProvider.get(), provideChatRoomNavigatorProvider.get(), provideCancelStrategyProvider.get(), getPermissionsInteractor(), getUriInteractor(), getMessagesRepository(), provideUserRepositoryProvider.get(), provideLocalRepositoryProvider.get(), provideAnalyticsManagerProvider.get(), getUserHelper(), uiModelMapperProvider.get(), provideRoomMapperProvider.get(), getJobSchedulerInteractor(), getMessageHelper(), getDatabaseManager(), provideTokenRepositoryProvider.get(), getGetSettingsInteractor(), getGetCurrentServerInteractor(), connectionManagerFactoryProvider.get(), rocketChatClientFactoryProvider.get(), getPermissionsInteractor());
      }


      /**
       * Assignment order matters. Each create call captures the provider objects it is given, so
       * every provider must be assigned before it is passed on. For example,
       * provideUserDaoProvider must come before provideGetCurrentUserInteractorProvider. Likewise
       * chatRoomRoleHelperProvider comes before permissionsInteractorProvider, which comes before
       * provideRoomMapperProvider.
       */
      private void initialize(final ChatRoomFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.chatRoomViewProvider = DoubleCheck.provider(ChatRoomFragmentModule_ChatRoomViewFactory.create(builder.chatRoomFragmentModule, seedInstanceProvider));
        // Unscoped factory: every get() builds a new MessageHelper. Because uiModelMapperProvider
        // is cached, the mapper pulls one MessageHelper only when it is first created.
        this.messageHelperProvider = MessageHelper_Factory.create(getSettingsInteractorProvider, getCurrentServerInteractorProvider);
        // Cached per subcomponent. All presenters built by repeated injections share one
        // UiModelMapper.
        this.uiModelMapperProvider = DoubleCheck.provider(UiModelMapper_Factory.create(provideContextProvider, provideMessageParserProvider, provideDatabaseManagerProvider, messageHelperProvider, userHelperProvider, provideTokenRepositoryProvider, getCurrentServerInteractorProvider, getSettingsInteractorProvider, provideLocalRepositoryProvider, connectionManagerFactoryProvider, provideCurrentLanguageRepositoryProvider));
        // Cached, so the current-user interactor below and any later consumer share one UserDao
        // per subcomponent.
        this.provideUserDaoProvider = DoubleCheck.provider(ChatRoomFragmentModule_ProvideUserDaoFactory.create(builder.chatRoomFragmentModule, provideDatabaseManagerProvider));
        this.provideGetCurrentUserInteractorProvider = DoubleCheck.provider(ChatRoomFragmentModule_ProvideGetCurrentUserInteractorFactory.create(builder.chatRoomFragmentModule, provideTokenRepositoryProvider, provideCurrentServerProvider, provideUserDaoProvider));
        // Left unscoped, so permissionsInteractorProvider gets a new role helper each time it is
        // asked.
        this.chatRoomRoleHelperProvider = ChatRoomRoleHelper_Factory.create(provideDatabaseManagerProvider, provideCancelStrategyProvider, provideCurrentServerProvider, connectionManagerFactoryProvider);
        this.permissionsInteractorProvider = PermissionsInteractor_Factory.create(provideSettingsRepositoryProvider, providePermissionsRepositoryProvider, getCurrentServerInteractorProvider, userHelperProvider, chatRoomRoleHelperProvider);
        // The room mapper is cached, but it captures permissionsInteractorProvider. Any
        // PermissionsInteractor the mapper obtains is created independently of the ones handed to
        // the presenter.
        this.provideRoomMapperProvider = DoubleCheck.provider(ChatRoomFragmentModule_ProvideRoomMapperFactory.create(builder.chatRoomFragmentModule, applicationProvider, provideSettingsRepositoryProvider, provideGetCurrentUserInteractorProvider, provideTokenRepositoryProvider, provideCurrentServerProvider, permissionsInteractorProvider));
      }


      @Override
      public void inject(ChatRoomFragment fragment) {
        injectChatRoomFragment(fragment);
      }


      /**
       * The presenter is built first, and building it creates several helper and interactor
       * objects. The remaining members come from the same providers the presenter used, except
       * getUserHelper, which is called again here.
       */
      private ChatRoomFragment injectChatRoomFragment(ChatRoomFragment instance) {
        ChatRoomFragment_MembersInjector.injectPresenter(instance, getChatRoomPresenter());
        ChatRoomFragment_MembersInjector.injectParser(instance, getMessageParser());
        ChatRoomFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        ChatRoomFragment_MembersInjector.injectNavigator(instance, provideChatRoomNavigatorProvider.get());
        ChatRoomFragment_MembersInjector.injectUserHelper(instance, getUserHelper());
        return instance;
      }
  }


    private final class UserDetailsFragmentSubcomponentBuilder
        extends UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder {

      private UserDetailsFragmentModule userDetailsFragmentModule;


      private UserDetailsFragment seedInstance;


      @Override
      public void seedInstance(UserDetailsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }


      @Override
      public UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent build() {
        // Same contract as the other builders. The module is optional, but a missing seed fails
        // with IllegalStateException.
        if (userDetailsFragmentModule == null) {
          this.userDetailsFragmentModule = new UserDetailsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(UserDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new UserDetailsFragmentSubcomponentImpl(this);
      }
  }
  }


  /**
   * Activity-level builder. Its seed must be set before build(), and a null seed is rejected
   * immediately by seedInstance.
   */
  private final class ChatRoomActivitySubcomponentBuilder
      extends ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.Builder {

    private ChatRoomModule chatRoomModule;


    private ChatRoomActivity seedInstance;


    @Override
    public void seedInstance(ChatRoomActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }


    @Override
    public ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent build() {
      // An unsupplied ChatRoomModule is created with its no-arg constructor.
      if (chatRoomModule == null) {
        this.chatRoomModule = new ChatRoomModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatRoomActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent receives this builder and reads the seed and module from it during its
      // own setup.
      return new ChatRoomActivitySubcomponentImpl(this);
    }
  }
  /**
   * Component for one NewMainActivity. The activity passed in as seedInstance is what the main
   * module's navigator, language view and lifecycle owner are built from.
   */
  /**
   * Activity-level subcomponent. Fragment subcomponents nested inside it reach
   * provideMainNavigatorProvider through the enclosing instance, so every fragment injected under
   * one activity shares that activity's navigator provider.
   */
  /**
   * Activity-level subcomponent for NewMainActivity. Its fragment subcomponents read both its
   * fields and those of the root component.
   */


  private final class NewMainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent {

    private Provider<AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment.AdminPanelWebViewFragmentSubcomponent.Builder> adminPanelWebViewFragmentSubcomponentBuilderProvider;


    private Provider<AppLanguageView> appLanguageViewProvider;


    private Provider<ChatRoomsFragmentProvider_ProvideChatRoomsFragment
            .ChatRoomsFragmentSubcomponent.Builder>
        chatRoomsFragmentSubcomponentBuilderProvider;


    private Provider<CreateChannelProvider_ProvideCreateChannelFragment
            .CreateChannelFragmentSubcomponent.Builder>
        createChannelFragmentSubcomponentBuilderProvider;


    private MainModule mainModule;


    private Provider<MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent.Builder>
        mineFragmentSubcomponentBuilderProvider;


    private Provider<ProfileFragmentProvider_ProvideProfileFragment
            .ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;


    private MainModule_ProvideCancelStrategyFactory provideCancelStrategyProvider;


    private Provider<Job> provideJobProvider;


    private MainModule_ProvideLifecycleOwnerFactory provideLifecycleOwnerProvider;


    private Provider<MainNavigator> provideMainNavigatorProvider;


    private NewMainActivity seedInstance;


    private Provider<NewMainActivity> seedInstanceProvider;


    private Provider<ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment
            .ServersBottomSheetFragmentSubcomponent.Builder>
        serversBottomSheetFragmentSubcomponentBuilderProvider;


    private Provider<SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment
            .SortingAndGroupingBottomSheetFragmentSubcomponent.Builder>
        sortingAndGroupingBottomSheetFragmentSubcomponentBuilderProvider;


    private UserHelper_Factory userHelperProvider;


    private Provider<WorkspaceProvider_ProvideWorkSpaceFragment
            .WorkSpaceFragmentSubcomponent.Builder>
        workSpaceFragmentSubcomponentBuilderProvider;


    /**
     * The builder is read once, here. Its mainModule and seedInstance are copied into fields and
     * wrapped providers, and nothing keeps a reference to the builder afterwards.
     */
    private NewMainActivitySubcomponentImpl(NewMainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Maps each fragment class to a provider that returns a fresh builder for that fragment's
     * component. The raw casts are needed because Provider<Builder> and
     * Provider<AndroidInjector.Factory<? extends Fragment>> are unrelated types under invariant
     * generics, even though each Builder is such a factory. The expected size, 8, matches the
     * number of put calls; keep the two in step when adding a fragment.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builderWithExpectedSize(8)
          .put(ChatRoomsFragment.class, (Provider) chatRoomsFragmentSubcomponentBuilderProvider)
          .put(ServersBottomSheetFragment.class,
              (Provider) serversBottomSheetFragmentSubcomponentBuilderProvider)
          .put(SortingAndGroupingBottomSheetFragment.class,
              (Provider) sortingAndGroupingBottomSheetFragmentSubcomponentBuilderProvider)
          .put(CreateChannelFragment.class, (Provider) createChannelFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
          .put(WorkSpaceFragment.class, (Provider) workSpaceFragmentSubcomponentBuilderProvider)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
          .put(AdminPanelWebViewFragment.class,
              (Provider) adminPanelWebViewFragmentSubcomponentBuilderProvider)
          .build();
    }


    /**
     * Built anew on every call, with a new map each time. A Fragment class that is not a key in
     * that map cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }


    private RefreshSettingsInteractor getRefreshSettingsInteractor() {
      return new RefreshSettingsInteractor(
          DaggerAppComponent.this.rocketChatClientFactoryProvider.get(),
          DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
    }


    private RefreshPermissionsInteractor getRefreshPermissionsInteractor() {
      return new RefreshPermissionsInteractor(
          DaggerAppComponent.this.rocketChatClientFactoryProvider.get(),
          DaggerAppComponent.this.providePermissionsRepositoryProvider.get());
    }


    private GetCurrentLanguageInteractor getGetCurrentLanguageInteractor() {
      return new GetCurrentLanguageInteractor(
          DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider.get());
    }


    /**
     * Returns a new UserHelper on each call. The activity and its presenter therefore hold
     * separate UserHelper objects built from the same app-wide dependencies.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(
          DaggerAppComponent.this.provideLocalRepositoryProvider.get(),
          DaggerAppComponent.this.getGetCurrentServerInteractor(),
          DaggerAppComponent.this.provideSettingsRepositoryProvider.get());
    }


    private SaveAccountInteractor getSaveAccountInteractor() {
      return new SaveAccountInteractor(DaggerAppComponent.this.provideAccountsRepositoryProvider.get());
    }


    private RemoveAccountInteractor getRemoveAccountInteractor() {
      return new RemoveAccountInteractor(DaggerAppComponent.this.provideAccountsRepositoryProvider.get());
    }


    /**
     * Reads the mainModule and seedInstance fields, so it must not run before initialize has
     * assigned them.
     */
    private LifecycleOwner getLifecycleOwner() {
      return MainModule_ProvideLifecycleOwnerFactory.proxyProvideLifecycleOwner(
          mainModule, seedInstance);
    }


    /**
     * Every call builds a new CancelStrategy. They all share the one Job from provideJobProvider,
     * which is cached for the life of this component, so anything that cancels that Job affects
     * every strategy built here.
     */
    private CancelStrategy getCancelStrategy() {
      return MainModule_ProvideCancelStrategyFactory.proxyProvideCancelStrategy(
          mainModule, getLifecycleOwner(), provideJobProvider.get());
    }


    private UriInteractor getUriInteractor() {
      return new UriInteractor(DaggerAppComponent.this.provideContextProvider.get());
    }


    /**
     * Each interactor argument is built fresh for this presenter. The navigator, language view and
     * Job come from providers that are cached for this activity component. The rest come from the
     * root component's providers.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(
          DaggerAppComponent.this.getNamedString(),
          provideMainNavigatorProvider.get(),
          appLanguageViewProvider.get(),
          getRefreshSettingsInteractor(),
          getRefreshPermissionsInteractor(),
          DaggerAppComponent.this.getGetSettingsInteractor(),
          DaggerAppComponent.this.connectionManagerFactoryProvider.get(),
          getGetCurrentLanguageInteractor(),
          DaggerAppComponent.this.provideGroupedPushProvider.get(),
          DaggerAppComponent.this.provideTokenRepositoryProvider.get(),
          getUserHelper(),
          getSaveAccountInteractor(),
          getRemoveAccountInteractor(),
          getCancelStrategy(),
          getUriInteractor(),
          DaggerAppComponent.this.getGetCurrentServerInteractor(),
          DaggerAppComponent.this.connectionManagerFactoryProvider.get(),
          DaggerAppComponent.this.provideLocalRepositoryProvider.get());
    }


    /**
     * Order matters. seedInstanceProvider must exist before the navigator and language-view
     * factories take it. provideJobProvider must exist before the cancel-strategy factory takes
     * it. Each fragment builder provider returns a new builder on every get(), so fragments never
     * share a component.
     */
    private void initialize(final NewMainActivitySubcomponentBuilder builder) {
      this.chatRoomsFragmentSubcomponentBuilderProvider =
          new Provider<ChatRoomsFragmentProvider_ProvideChatRoomsFragment
              .ChatRoomsFragmentSubcomponent.Builder>() {
            @Override
            public ChatRoomsFragmentProvider_ProvideChatRoomsFragment
                .ChatRoomsFragmentSubcomponent.Builder get() {
              return new ChatRoomsFragmentSubcomponentBuilder();
            }
          };
      this.serversBottomSheetFragmentSubcomponentBuilderProvider =
          new Provider<ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment
              .ServersBottomSheetFragmentSubcomponent.Builder>() {
            @Override
            public ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment
                .ServersBottomSheetFragmentSubcomponent.Builder get() {
              return new ServersBottomSheetFragmentSubcomponentBuilder();
            }
          };
      this.sortingAndGroupingBottomSheetFragmentSubcomponentBuilderProvider =
          new Provider<SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment
              .SortingAndGroupingBottomSheetFragmentSubcomponent.Builder>() {
            @Override
            public SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment
                .SortingAndGroupingBottomSheetFragmentSubcomponent.Builder get() {
              return new SortingAndGroupingBottomSheetFragmentSubcomponentBuilder();
            }
          };
      this.createChannelFragmentSubcomponentBuilderProvider =
          new Provider<CreateChannelProvider_ProvideCreateChannelFragment
              .CreateChannelFragmentSubcomponent.Builder>() {
            @Override
            public CreateChannelProvider_ProvideCreateChannelFragment
                .CreateChannelFragmentSubcomponent.Builder get() {
              return new CreateChannelFragmentSubcomponentBuilder();
            }
          };
      this.profileFragmentSubcomponentBuilderProvider =
          new Provider<ProfileFragmentProvider_ProvideProfileFragment
              .ProfileFragmentSubcomponent.Builder>() {
            @Override
            public ProfileFragmentProvider_ProvideProfileFragment
                .ProfileFragmentSubcomponent.Builder get() {
              return new ProfileFragmentSubcomponentBuilder();
            }
          };
      this.workSpaceFragmentSubcomponentBuilderProvider =
          new Provider<WorkspaceProvider_ProvideWorkSpaceFragment
              .WorkSpaceFragmentSubcomponent.Builder>() {
            @Override
            public WorkspaceProvider_ProvideWorkSpaceFragment
                .WorkSpaceFragmentSubcomponent.Builder get() {
              return new WorkSpaceFragmentSubcomponentBuilder();
            }
          };
      this.mineFragmentSubcomponentBuilderProvider =
          new Provider<MineFragmentProvider_ProvideSettingsFragment
              .MineFragmentSubcomponent.Builder>() {
            @Override
            public MineFragmentProvider_ProvideSettingsFragment
                .MineFragmentSubcomponent.Builder get() {
              return new MineFragmentSubcomponentBuilder();
            }
          };
      this.adminPanelWebViewFragmentSubcomponentBuilderProvider =
          new Provider<AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
              .AdminPanelWebViewFragmentSubcomponent.Builder>() {
            @Override
            public AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
                .AdminPanelWebViewFragmentSubcomponent.Builder get() {
              return new AdminPanelWebViewFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck makes the navigator a single instance per activity component, created on first
      // get() and reused after that.
      this.provideMainNavigatorProvider =
          DoubleCheck.provider(
              MainModule_ProvideMainNavigatorFactory.create(builder.mainModule, seedInstanceProvider));
      this.appLanguageViewProvider =
          DoubleCheck.provider(
              MainModule_AppLanguageViewFactory.create(builder.mainModule, seedInstanceProvider));
      this.mainModule = builder.mainModule;
      this.seedInstance = builder.seedInstance;
      this.provideJobProvider =
          DoubleCheck.provider(MainModule_ProvideJobFactory.create(builder.mainModule));
      this.userHelperProvider =
          UserHelper_Factory.create(
              DaggerAppComponent.this.provideLocalRepositoryProvider,
              DaggerAppComponent.this.getCurrentServerInteractorProvider,
              DaggerAppComponent.this.provideSettingsRepositoryProvider);
      this.provideLifecycleOwnerProvider =
          MainModule_ProvideLifecycleOwnerFactory.create(builder.mainModule, seedInstanceProvider);
      this.provideCancelStrategyProvider =
          MainModule_ProvideCancelStrategyFactory.create(
              builder.mainModule, provideLifecycleOwnerProvider, provideJobProvider);
    }


    @Override
    public void inject(NewMainActivity instance) {
      injectNewMainActivity(instance);
    }


    /**
     * The presenter is built here from getMainPresenter(), and the activity's own UserHelper is
     * built separately just after. Both fragment and activity injectors are new objects per
     * injection.
     */
    private NewMainActivity injectNewMainActivity(NewMainActivity instance) {
      NewMainActivity_MembersInjector.injectActivityDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      NewMainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      NewMainActivity_MembersInjector.injectLocalRepository(
          instance, DaggerAppComponent.this.provideLocalRepositoryProvider.get());
      NewMainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      NewMainActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }


    /**
     * Component for one AdminPanelWebViewFragment. It holds no state of its own and reads
     * everything from the enclosing activity and root components.
     */
    private final class AdminPanelWebViewFragmentSubcomponentImpl
        implements AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
            .AdminPanelWebViewFragmentSubcomponent {

      private AdminPanelWebViewFragmentSubcomponentImpl(
          AdminPanelWebViewFragmentSubcomponentBuilder builder) {}


      @Override
      public void inject(AdminPanelWebViewFragment instance) {
        injectAdminPanelWebViewFragment(instance);
      }


      /**
       * Child fragments of this fragment are injected through the activity's fragment injector.
       * They can only be of the classes in that activity's map.
       */
      private AdminPanelWebViewFragment injectAdminPanelWebViewFragment(
          AdminPanelWebViewFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, NewMainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        AdminPanelWebViewFragment_MembersInjector.injectAnalyticsManager(
            instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    private final class AdminPanelWebViewFragmentSubcomponentBuilder
        extends AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
                .AdminPanelWebViewFragmentSubcomponent.Builder {

      private AdminPanelWebViewFragment seedInstance;


      /**
       * Building without first calling seedInstance throws IllegalStateException and names the
       * fragment class.
       */
      @Override
      public AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
          .AdminPanelWebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AdminPanelWebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new AdminPanelWebViewFragmentSubcomponentImpl(this);
      }


      /**
       * A null instance is rejected here, so build() can only fail when seedInstance was never
       * called.
       */
      @Override
      public void seedInstance(AdminPanelWebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }
    /**
     * Scope for one MineFragment. The view provider below is memoized here, so each fragment
     * instance gets its own single MineView.
     */


    /**
     * Component for one MineFragment. Its helpers are built from the enclosing activity component,
     * so they share that activity's Job and lifecycle.
     */
    private final class MineFragmentSubcomponentImpl
        implements MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent {

      private Provider<MineFragment> seedInstanceProvider;


      private Provider<MineView> settingsViewProvider;


      private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Uses the activity's cancel strategy, so work started through this helper is tied to the
       * activity's shared Job rather than to the fragment.
       */
      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(
            DaggerAppComponent.this.getDatabaseManager(),
            NewMainActivitySubcomponentImpl.this.getCancelStrategy(),
            DaggerAppComponent.this.getNamedString(),
            DaggerAppComponent.this.connectionManagerFactoryProvider.get());
      }


      /**
       * Builds a new ChatRoomRoleHelper and UserHelper on every call. Two calls give two
       * interactors that share no helper objects.
       */
      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor(
            DaggerAppComponent.this.provideSettingsRepositoryProvider.get(),
            DaggerAppComponent.this.providePermissionsRepositoryProvider.get(),
            DaggerAppComponent.this.getGetCurrentServerInteractor(),
            NewMainActivitySubcomponentImpl.this.getUserHelper(),
            getChatRoomRoleHelper());
      }


      private SaveCurrentLanguageInteractor getSaveCurrentLanguageInteractor() {
        return new SaveCurrentLanguageInteractor(
            DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider.get());
      }


      /**
       * Builds a new presenter on every call. Only the view is reused, through the memoized
       * settingsViewProvider, so two calls in one subcomponent give two presenters bound to the
       * same view.
       */
      private MinePresenter getMinePresenter() {
        return new MinePresenter(settingsViewProvider.get(), getCancelStrategy(), provideMainNavigatorProvider.get(), getNamedString(), getUserHelper(), getAnalyticsTrackingInteractor(), provideTokenRepositoryProvider.get(), getPermissionsInteractor(), rocketChatClientFactoryProvider.get(), provideDynamicLinkForFirebaseProvider.get(), getSaveCurrentLanguageInteractor(), getGetCurrentServerInteractor(), getRemoveAccountInteractor(), databaseManagerFactoryProvider.get(), connectionManagerFactoryProvider.get(), provideLocalRepositoryProvider.get());
      }


      /**
       * seedInstanceProvider must be assigned before the view factory is created, because the
       * factory captures that provider. Reversing the two lines would hand the factory a null
       * provider.
       */
      private void initialize(final MineFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck makes the module's view method run at most once for this subcomponent. Later
        // get() calls return that first result.
        this.settingsViewProvider = DoubleCheck.provider(MineFragmentModule_SettingsViewFactory.create(builder.mineFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
      }


      /**
       * Members are set in this fixed order. The presenter is built during the second call, so its
       * constructor arguments are resolved after the analytics manager is already in place.
       */
      private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        MineFragment_MembersInjector.injectPresenter(instance, getMinePresenter());
        MineFragment_MembersInjector.injectUserHelper(instance, getUserHelper());
        return instance;
      }
  }


    /**
     * Collects the inputs for one MineFragment subcomponent. A separate builder is used for each
     * fragment instance being injected.
     */
    private final class MineFragmentSubcomponentBuilder
        extends MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent.Builder {

      private MineFragmentModule mineFragmentModule;


      private MineFragment seedInstance;


      @Override
      public void seedInstance(MineFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent build() {
        if (mineFragmentModule == null) {
          this.mineFragmentModule = new MineFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
        }        return new MineFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Same builder rules as the MineFragment builder: the module is optional and gets a default,
     * and the seed is mandatory.
     */
    private final class ServersBottomSheetFragmentSubcomponentBuilder
        extends ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment.ServersBottomSheetFragmentSubcomponent.Builder {

      private ServersBottomSheetFragmentModule serversBottomSheetFragmentModule;


      private ServersBottomSheetFragment seedInstance;


      @Override
      public void seedInstance(ServersBottomSheetFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment.ServersBottomSheetFragmentSubcomponent build() {
        if (serversBottomSheetFragmentModule == null) {
          this.serversBottomSheetFragmentModule = new ServersBottomSheetFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ServersBottomSheetFragment.class.getCanonicalName() + " must be set");
        }        return new ServersBottomSheetFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Scope for one ServersBottomSheetFragment. It has the same memoized-view and fresh-presenter
     * pattern as the MineFragment scope.
     */
    private final class ServersBottomSheetFragmentSubcomponentImpl
        implements ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment.ServersBottomSheetFragmentSubcomponent {

      private Provider<ServersBottomSheetFragment> seedInstanceProvider;


      private Provider<ServersView> serversViewProvider;


      private ServersBottomSheetFragmentSubcomponentImpl(ServersBottomSheetFragmentSubcomponentBuilder builder) {

        initialize(builder);

      }


      /**
       * A new presenter is built per call. The view comes from the memoized provider and the
       * navigator from the enclosing activity scope.
       */
      private ServersPresenter getServersPresenter() {
        return new ServersPresenter(serversViewProvider.get(), provideMainNavigatorProvider.get(), getCancelStrategy(), getGetAccountsInteractor(), getNamedString());
      }


      /**
       * The seed provider must exist before the view factory captures it.
       */
      private void initialize(final ServersBottomSheetFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.serversViewProvider = DoubleCheck.provider(ServersBottomSheetFragmentModule_ServersViewFactory.create(builder.serversBottomSheetFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(ServersBottomSheetFragment fragment) {
        injectServersBottomSheetFragment(fragment);
      }


      private ServersBottomSheetFragment injectServersBottomSheetFragment(
          ServersBottomSheetFragment instance) {
        ServersBottomSheetFragment_MembersInjector.injectPresenter(instance, getServersPresenter());
        return instance;
      }
  }


    /**
     * Same builder rules as the others. A missing module is replaced with a default, and a missing
     * seed fails the build with IllegalStateException.
     */
    private final class SortingAndGroupingBottomSheetFragmentSubcomponentBuilder
        extends SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment.SortingAndGroupingBottomSheetFragmentSubcomponent.Builder {

      private SortingAndGroupingBottomSheetFragmentModule sortingAndGroupingBottomSheetFragmentModule;


      private SortingAndGroupingBottomSheetFragment seedInstance;


      @Override
      public void seedInstance(SortingAndGroupingBottomSheetFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment.SortingAndGroupingBottomSheetFragmentSubcomponent build() {
        if (sortingAndGroupingBottomSheetFragmentModule == null) {
          this.sortingAndGroupingBottomSheetFragmentModule = new SortingAndGroupingBottomSheetFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(SortingAndGroupingBottomSheetFragment.class.getCanonicalName() + " must be set");
        }        return new SortingAndGroupingBottomSheetFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Scope for one SortingAndGroupingBottomSheetFragment.
     */
    private final class SortingAndGroupingBottomSheetFragmentSubcomponentImpl
        implements SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment.SortingAndGroupingBottomSheetFragmentSubcomponent {

      private Provider<SortingAndGroupingBottomSheetFragment> seedInstanceProvider;


      private Provider<SortingAndGroupingView> sortingAndGroupingViewProvider;


      private SortingAndGroupingBottomSheetFragmentSubcomponentImpl(SortingAndGroupingBottomSheetFragmentSubcomponentBuilder builder) {

        initialize(builder);

      }


      /**
       * A new interactor is built per call, but it wraps the repository from the app-wide
       * provider, so all interactors read and write through that one provider's result.
       */
      private SortingAndGroupingInteractor getSortingAndGroupingInteractor() {
        return new SortingAndGroupingInteractor(provideSortingAndGroupingRepositoryProvider.get());
      }


      /**
       * Each presenter gets its own interactor from the method above and shares the memoized view.
       */
      private SortingAndGroupingPresenter getSortingAndGroupingPresenter() {
        return new SortingAndGroupingPresenter(sortingAndGroupingViewProvider.get(), getSortingAndGroupingInteractor(), getNamedString());
      }


      /**
       * The order matters as in the other scopes. The seed provider must be set before the view
       * factory is created from it.
       */
      private void initialize(final SortingAndGroupingBottomSheetFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.sortingAndGroupingViewProvider = DoubleCheck.provider(SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory.create(builder.sortingAndGroupingBottomSheetFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(SortingAndGroupingBottomSheetFragment fragment) {
        injectSortingAndGroupingBottomSheetFragment(fragment);
      }


      private SortingAndGroupingBottomSheetFragment injectSortingAndGroupingBottomSheetFragment(
          SortingAndGroupingBottomSheetFragment instance) {
        SortingAndGroupingBottomSheetFragment_MembersInjector.injectPresenter(instance, getSortingAndGroupingPresenter());
        return instance;
      }
  }


    /**
     * Builder for one CreateChannelFragment subcomponent. A missing CreateChannelModule is
     * defaulted, and the fragment seed is required.
     */
    private final class CreateChannelFragmentSubcomponentBuilder
        extends CreateChannelProvider_ProvideCreateChannelFragment.CreateChannelFragmentSubcomponent.Builder {

      private CreateChannelModule createChannelModule;


      private CreateChannelFragment seedInstance;


      @Override
      public void seedInstance(CreateChannelFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public CreateChannelProvider_ProvideCreateChannelFragment.CreateChannelFragmentSubcomponent build() {
        if (createChannelModule == null) {
          this.createChannelModule = new CreateChannelModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(CreateChannelFragment.class.getCanonicalName() + " must be set");
        }        return new CreateChannelFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Scope for one CreateChannelFragment.
     */
    private final class CreateChannelFragmentSubcomponentImpl
        implements CreateChannelProvider_ProvideCreateChannelFragment.CreateChannelFragmentSubcomponent {

      private Provider<CreateChannelFragment> seedInstanceProvider;


      private Provider<CreateChannelView> createChannelViewProvider;


      private CreateChannelFragmentSubcomponentImpl(CreateChannelFragmentSubcomponentBuilder builder) {

        initialize(builder);

      }


      /**
       * A new mapper is built for each presenter. Nothing is cached between calls.
       */
      private MemberUiModelMapper getMemberUiModelMapper() {
        return new MemberUiModelMapper(getGetCurrentServerInteractor(), getGetSettingsInteractor(), getNamedString(), provideTokenRepositoryProvider.get());
      }


      /**
       * getGetCurrentServerInteractor is called here and again inside getMemberUiModelMapper, so
       * the presenter and its mapper may each receive a separate instance.
       */
      private CreateChannelPresenter getCreateChannelPresenter() {
        return new CreateChannelPresenter(createChannelViewProvider.get(), getCancelStrategy(), getMemberUiModelMapper(), provideMainNavigatorProvider.get(), getGetCurrentServerInteractor(), rocketChatClientFactoryProvider.get());
      }


      /**
       * The seed provider must be set before the view factory captures it.
       */
      private void initialize(final CreateChannelFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.createChannelViewProvider = DoubleCheck.provider(CreateChannelModule_CreateChannelViewFactory.create(builder.createChannelModule, seedInstanceProvider));
      }


      @Override
      public void inject(CreateChannelFragment fragment) {
        injectCreateChannelFragment(fragment);
      }


      /**
       * Here the presenter is injected before the analytics manager, the reverse of the
       * MineFragment order.
       */
      private CreateChannelFragment injectCreateChannelFragment(CreateChannelFragment instance) {
        CreateChannelFragment_MembersInjector.injectPresenter(instance, getCreateChannelPresenter());
        CreateChannelFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Builder for one ProfileFragment subcomponent. It has the same optional-module and
     * required-seed rules as the others.
     */
    private final class ProfileFragmentSubcomponentBuilder
        extends ProfileFragmentProvider_ProvideProfileFragment.ProfileFragmentSubcomponent.Builder {

      private ProfileFragmentModule profileFragmentModule;


      private ProfileFragment seedInstance;


      @Override
      public void seedInstance(ProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public ProfileFragmentProvider_ProvideProfileFragment.ProfileFragmentSubcomponent build() {
        if (profileFragmentModule == null) {
          this.profileFragmentModule = new ProfileFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
        }        return new ProfileFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Scope for one ProfileFragment.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements ProfileFragmentProvider_ProvideProfileFragment.ProfileFragmentSubcomponent {

      private Provider<ProfileFragment> seedInstanceProvider;


      private Provider<ProfileView> profileViewProvider;


      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {

        initialize(builder);

      }


      /**
       * Builds a fresh presenter per call, bound to this scope's memoized ProfileView.
       */
      private ProfilePresenter getProfilePresenter() {
        return new ProfilePresenter(profileViewProvider.get(), getCancelStrategy(), provideMainNavigatorProvider.get(), getUriInteractor(), getUserHelper(), getNamedString(), getGetCurrentServerInteractor(), rocketChatClientFactoryProvider.get(), getRemoveAccountInteractor(), provideTokenRepositoryProvider.get(), databaseManagerFactoryProvider.get(), connectionManagerFactoryProvider.get(), connectionManagerFactoryProvider.get());
      }


      /**
       * The seed provider must be set before the view factory captures it.
       */
      private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.profileViewProvider = DoubleCheck.provider(ProfileFragmentModule_ProfileViewFactory.create(builder.profileFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }


      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectPresenter(instance, getProfilePresenter());
        ProfileFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * This builder has no module field, so the seed is its only input and the only thing build()
     * checks.
     */
    private final class WorkSpaceFragmentSubcomponentBuilder
        extends WorkspaceProvider_ProvideWorkSpaceFragment.WorkSpaceFragmentSubcomponent.Builder {

      private WorkSpaceFragment seedInstance;


      @Override
      public void seedInstance(WorkSpaceFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public WorkspaceProvider_ProvideWorkSpaceFragment.WorkSpaceFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WorkSpaceFragment.class.getCanonicalName() + " must be set");
        }        return new WorkSpaceFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Scope for one WorkSpaceFragment. It keeps no providers, and nothing from the builder is
     * stored.
     */
    private final class WorkSpaceFragmentSubcomponentImpl
        implements WorkspaceProvider_ProvideWorkSpaceFragment.WorkSpaceFragmentSubcomponent {

      private WorkSpaceFragmentSubcomponentImpl(WorkSpaceFragmentSubcomponentBuilder builder) {

      }


      /**
       * Returns without assigning any members to the fragment.
       */
      @Override
      public void inject(WorkSpaceFragment fragment) {
      }
  }


    private final class ChatRoomsFragmentSubcomponentBuilder extends ChatRoomsFragmentProvider_ProvideChatRoomsFragment.ChatRoomsFragmentSubcomponent.Builder {

      private ChatRoomsFragment seedInstance;


      private ChatRoomsFragmentModule chatRoomsFragmentModule;


      @Override
      public void seedInstance(ChatRoomsFragment instance) {
        // checkNotNull throws NullPointerException at once, so a null fragment fails here rather
        // than later in build().
        seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public ChatRoomsFragmentProvider_ProvideChatRoomsFragment.ChatRoomsFragmentSubcomponent build() {
        // A missing module is replaced with a default one, but a missing fragment is an error.
        // build() throws IllegalStateException naming the fragment class rather than returning a
        // subcomponent with nothing to inject.
        if (chatRoomsFragmentModule == null) {
          this.chatRoomsFragmentModule = new ChatRoomsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ChatRoomsFragment.class.getCanonicalName() + " must be set");
        }
        return new ChatRoomsFragmentSubcomponentImpl(this);
      }
  }


    private final class ChatRoomsFragmentSubcomponentImpl implements ChatRoomsFragmentProvider_ProvideChatRoomsFragment.ChatRoomsFragmentSubcomponent {

      private Provider<ChatRoomsFragment> seedInstanceProvider;


      private Provider<ChatRoomsView> chatRoomsViewProvider;


      private Provider<ConnectionManager> provideConnectionManagerProvider;


      private Provider<RocketChatClient> provideRocketChatClientProvider;


      private Provider<FetchChatRoomsInteractor> provideFetchChatRoomsInteractorProvider;


      private Provider<ChatRoomDao> provideChatRoomDaoProvider;


      private Provider<UserDao> provideUserDaoProvider;


      private Provider<GetCurrentUserInteractor> provideGetCurrentUserInteractorProvider;


      private ChatRoomRoleHelper_Factory chatRoomRoleHelperProvider;


      private PermissionsInteractor_Factory permissionsInteractorProvider;


      private Provider<RoomUiModelMapper> provideRoomMapperProvider;


      /**
       * All providers are wired once here, and every later inject call reuses them.
       */
      private ChatRoomsFragmentSubcomponentImpl(ChatRoomsFragmentSubcomponentBuilder builder) {

        initialize(builder);

      }


      /**
       * A new helper is built on each call, separate from the ones behind
       * chatRoomRoleHelperProvider.
       */
      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(DaggerAppComponent.this.getDatabaseManager(), NewMainActivitySubcomponentImpl.this.getCancelStrategy(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.connectionManagerFactoryProvider.get());
      }


      /**
       * Builds a fresh interactor on each call, with its own fresh role helper.
       */
      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor(DaggerAppComponent.this.provideSettingsRepositoryProvider.get(), DaggerAppComponent.this.providePermissionsRepositoryProvider.get(), DaggerAppComponent.this.getGetCurrentServerInteractor(), NewMainActivitySubcomponentImpl.this.getUserHelper(), getChatRoomRoleHelper());
      }


      private SortingAndGroupingInteractor getSortingAndGroupingInteractor() {
        return new SortingAndGroupingInteractor(DaggerAppComponent.this.provideSortingAndGroupingRepositoryProvider.get());
      }


      /**
       * Called once per injection, so each fragment gets a new presenter. The view, connection
       * manager and the other memoized providers it receives are still the shared instances of
       * this subcomponent.
       */
      private ChatRoomsPresenter getChatRoomsPresenter() {
        return new ChatRoomsPresenter(chatRoomsViewProvider.get(), NewMainActivitySubcomponentImpl.this.getCancelStrategy(), NewMainActivitySubcomponentImpl.this.provideMainNavigatorProvider.get(), getPermissionsInteractor(), DaggerAppComponent.this.getNamedString(), getSortingAndGroupingInteractor(), DaggerAppComponent.this.getDatabaseManager(), provideConnectionManagerProvider.get(), DaggerAppComponent.this.provideLocalRepositoryProvider.get(), NewMainActivitySubcomponentImpl.this.getUserHelper(), DaggerAppComponent.this.provideSettingsRepositoryProvider.get(), NewMainActivitySubcomponentImpl.this.getRefreshSettingsInteractor(), NewMainActivitySubcomponentImpl.this.getRefreshPermissionsInteractor(), DaggerAppComponent.this.connectionManagerFactoryProvider.get(), DaggerAppComponent.this.rocketChatClientFactoryProvider.get(), DaggerAppComponent.this.getNamedString(), DaggerAppComponent.this.getGetSettingsInteractor(), DaggerAppComponent.this.getGetCurrentServerInteractor());
      }


      private ChatRoomsRepository getChatRoomsRepository() {
        return new ChatRoomsRepository(provideChatRoomDaoProvider.get());
      }


      /**
       * A new factory on each call. The connection manager, fetch interactor and mapper it
       * receives are the memoized instances of this subcomponent, and the repository is new around
       * the memoized DAO.
       */
      private ChatRoomsViewModelFactory getChatRoomsViewModelFactory() {
        return new ChatRoomsViewModelFactory(provideConnectionManagerProvider.get(), provideFetchChatRoomsInteractorProvider.get(), getChatRoomsRepository(), provideRoomMapperProvider.get());
      }


      /**
       * Order matters here. Each factory receives the current value of the provider fields passed
       * to it, so a field must be assigned before any later line hands it on.
       * provideRocketChatClientProvider precedes the fetch interactor, and provideUserDaoProvider
       * precedes the current-user interactor. The role helper, permissions and current-user
       * providers all precede the room mapper. Moving a line above its inputs passes null instead.
       */
      private void initialize(final ChatRoomsFragmentSubcomponentBuilder builder) {
        // The seed is the fragment passed to seedInstance. build() has already rejected a missing
        // seed, so this provider never yields null.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck keeps the result of the first get(), so each wrapped binding yields one
        // instance per fragment subcomponent. Every view, connection manager, client and DAO
        // requested through this subcomponent is shared.
        this.chatRoomsViewProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ChatRoomsViewFactory.create(builder.chatRoomsFragmentModule, seedInstanceProvider));
        this.provideConnectionManagerProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideConnectionManagerFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.connectionManagerFactoryProvider, DaggerAppComponent.this.provideCurrentServerProvider));
        this.provideRocketChatClientProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideRocketChatClientFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.rocketChatClientFactoryProvider, DaggerAppComponent.this.provideCurrentServerProvider));
        this.provideFetchChatRoomsInteractorProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideFetchChatRoomsInteractorFactory.create(builder.chatRoomsFragmentModule, provideRocketChatClientProvider, DaggerAppComponent.this.provideDatabaseManagerProvider));
        this.provideChatRoomDaoProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideChatRoomDaoFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.provideDatabaseManagerProvider));
        this.provideUserDaoProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideUserDaoFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.provideDatabaseManagerProvider));
        this.provideGetCurrentUserInteractorProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideGetCurrentUserInteractorFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.provideTokenRepositoryProvider, DaggerAppComponent.this.provideCurrentServerProvider, provideUserDaoProvider));
        // These two are not wrapped in DoubleCheck, so every get() builds a new role helper and a
        // new permissions interactor. provideCancelStrategyProvider and userHelperProvider are
        // read from the enclosing activity subcomponent at this moment, so it must have set them
        // before any fragment subcomponent is built.
        this.chatRoomRoleHelperProvider = ChatRoomRoleHelper_Factory.create(DaggerAppComponent.this.provideDatabaseManagerProvider, provideCancelStrategyProvider, DaggerAppComponent.this.provideCurrentServerProvider, DaggerAppComponent.this.connectionManagerFactoryProvider);
        this.permissionsInteractorProvider = PermissionsInteractor_Factory.create(DaggerAppComponent.this.provideSettingsRepositoryProvider, DaggerAppComponent.this.providePermissionsRepositoryProvider, DaggerAppComponent.this.getCurrentServerInteractorProvider, userHelperProvider, chatRoomRoleHelperProvider);
        this.provideRoomMapperProvider = DoubleCheck.provider(ChatRoomsFragmentModule_ProvideRoomMapperFactory.create(builder.chatRoomsFragmentModule, DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.provideSettingsRepositoryProvider, provideGetCurrentUserInteractorProvider, DaggerAppComponent.this.provideTokenRepositoryProvider, DaggerAppComponent.this.provideCurrentServerProvider, permissionsInteractorProvider));
      }


      @Override
      public void inject(ChatRoomsFragment fragment) {
        injectChatRoomsFragment(fragment);
      }


      /**
       * Sets the presenter, the view model factory and the analytics manager in that order, then
       * returns the same fragment it was given.
       */
      private ChatRoomsFragment injectChatRoomsFragment(ChatRoomsFragment instance) {
        ChatRoomsFragment_MembersInjector.injectPresenter(instance, getChatRoomsPresenter());
        ChatRoomsFragment_MembersInjector.injectFactory(instance, getChatRoomsViewModelFactory());
        // This name resolves to the analytics provider field of the root component.
        ChatRoomsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }
  }


  private final class NewMainActivitySubcomponentBuilder extends ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.Builder {

    private MainModule mainModule;


    private NewMainActivity seedInstance;


    @Override
    public ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(NewMainActivity.class.getCanonicalName() + " must be set");
      }
      return new NewMainActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(NewMainActivity instance) {
      // A null activity fails here with NullPointerException before build() is reached.
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Object graph for one AuthenticationActivity. Providers wrapped in DoubleCheck here are created
   * once per subcomponent, so all fragments of that activity share them.
   */
  /**
   * Scoped to one AuthenticationActivity. Its cancel strategy and navigator providers are shared
   * by every fragment subcomponent nested inside it.
   */


  /**
   * Subcomponent for AuthenticationActivity. It owns one builder provider per authentication
   * fragment, and those providers fill the fragment injector map.
   */
  private final class AuthenticationActivitySubcomponentImpl implements ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent {

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;


    private Provider<Job> provideJobProvider;


    private Provider<CancelStrategy> provideCancelStrategyProvider;


    private Provider<AuthenticationNavigator> provideAuthenticationNavigatorProvider;


    private Provider<AuthenticationActivity> seedInstanceProvider;


    private Provider<OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.Builder> onBoardingFragmentSubcomponentBuilderProvider;


    private Provider<ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.Builder> serverFragmentSubcomponentBuilderProvider;


    private Provider<LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent.Builder> loginOptionsFragmentSubcomponentBuilderProvider;


    private Provider<LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;


    private Provider<RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent.Builder> registerUsernameFragmentSubcomponentBuilderProvider;


    private Provider<ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder> resetPasswordFragmentSubcomponentBuilderProvider;


    private Provider<SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent.Builder> signupFragmentSubcomponentBuilderProvider;


    private Provider<TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent.Builder> twoFAFragmentSubcomponentBuilderProvider;


    private Provider<AppLanguageView> appLanguageViewProvider;


    private AuthenticationActivitySubcomponentImpl(AuthenticationActivitySubcomponentBuilder builder) {

      initialize(builder);

    }


    /**
     * Maps each authentication fragment class to the builder of its subcomponent. There are
     * exactly eight entries, matching the expected size. Guava's ImmutableMap builder throws
     * IllegalArgumentException at build() if a class is put twice. The raw Provider casts let the
     * typed builder providers be stored as providers of AndroidInjector.Factory. The map is
     * rebuilt on every call, while the providers in it are the shared fields.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(8).put(OnBoardingFragment.class, (Provider) onBoardingFragmentSubcomponentBuilderProvider).put(ServerFragment.class, (Provider) serverFragmentSubcomponentBuilderProvider).put(LoginOptionsFragment.class, (Provider) loginOptionsFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider).put(RegisterUsernameFragment.class, (Provider) registerUsernameFragmentSubcomponentBuilderProvider).put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentBuilderProvider).put(SignupFragment.class, (Provider) signupFragmentSubcomponentBuilderProvider).put(TwoFAFragment.class, (Provider) twoFAFragmentSubcomponentBuilderProvider).build();
    }


    /**
     * Returns a new dispatching injector over a freshly built map on each call. A fragment whose
     * exact class is not a key cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }


    /**
     * Returns a new interactor on each call, built over the application-level accounts repository.
     */
    private GetAccountInteractor getGetAccountInteractor() {
      return new GetAccountInteractor(DaggerAppComponent.this.provideAccountsRepositoryProvider.get());
    }


    /**
     * A fresh interactor on every call. Only the repository it wraps comes from a shared provider.
     */
    private GetConnectingServerInteractor getGetConnectingServerInteractor() {
      return new GetConnectingServerInteractor(getForAuthenticationCurrentServerRepository());
    }


    private GetCurrentLanguageInteractor getGetCurrentLanguageInteractor() {
      return new GetCurrentLanguageInteractor(provideCurrentLanguageRepositoryProvider.get());
    }


    /**
     * A new presenter is built on every call. The cancel strategy, navigator and language view it
     * receives are the activity-wide cached instances, not new ones.
     */
    private AuthenticationPresenter getAuthenticationPresenter() {
      return new AuthenticationPresenter(provideCancelStrategyProvider.get(), provideAuthenticationNavigatorProvider.get(), DaggerAppComponent.this.getGetCurrentServerInteractor(), getGetAccountInteractor(), provideSettingsRepositoryProvider.get(), provideLocalRepositoryProvider.get(), provideTokenRepositoryProvider.get(), getGetConnectingServerInteractor(), appLanguageViewProvider.get(), getGetCurrentLanguageInteractor());
    }


    /**
     * Assignment order matters. A factory captures the provider fields it is given at creation
     * time, so any field passed as an argument must already be assigned. Moving a line above its
     * inputs would hand the factory null and fail on first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationActivitySubcomponentBuilder builder) {
      // Deliberately not cached. Each get() returns a new builder, so every fragment instance gets
      // its own subcomponent and its own seed.
      this.serverFragmentSubcomponentBuilderProvider = new Provider<ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.Builder>() {
        @Override
        public ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.Builder get() {
          return new ServerFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentSubcomponentBuilderProvider = new Provider<LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Builder>() {
        @Override
        public LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      // Cached, so the cancel strategy and everything that later reads this provider see a single
      // Job for the whole activity.
      this.provideJobProvider = DoubleCheck.provider(AuthenticationModule_ProvideJobFactory.create(builder.authenticationModule));
      // Wraps the activity passed to the builder. It must be assigned before the lifecycle owner,
      // navigator and language view factories that take it as input.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Cached per activity. Together with provideJobProvider it feeds
      // provideCancelStrategyProvider, which is why that provider is assigned last.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(AuthenticationModule_ProvideLifecycleOwnerFactory.create(builder.authenticationModule, seedInstanceProvider));
      this.twoFAFragmentSubcomponentBuilderProvider = new Provider<TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent.Builder>() {
        @Override
        public TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent.Builder get() {
          return new TwoFAFragmentSubcomponentBuilder();
        }
      };
      this.loginOptionsFragmentSubcomponentBuilderProvider = new Provider<LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent.Builder>() {
        @Override
        public LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent.Builder get() {
          return new LoginOptionsFragmentSubcomponentBuilder();
        }
      };
      this.onBoardingFragmentSubcomponentBuilderProvider = new Provider<OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.Builder>() {
        @Override
        public OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.Builder get() {
          return new OnBoardingFragmentSubcomponentBuilder();
        }
      };
      // One navigator per activity. Fragment presenters read this same field, so they navigate
      // through the activity's instance.
      this.provideAuthenticationNavigatorProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationNavigatorFactory.create(builder.authenticationModule, seedInstanceProvider));
      this.signupFragmentSubcomponentBuilderProvider = new Provider<SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent.Builder>() {
        @Override
        public SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent.Builder get() {
          return new SignupFragmentSubcomponentBuilder();
        }
      };
      // Cached per activity and built from the activity instance. AuthenticationPresenter receives
      // it as its language view.
      this.appLanguageViewProvider = DoubleCheck.provider(AuthenticationModule_AppLanguageViewFactory.create(builder.authenticationModule, seedInstanceProvider));
      this.resetPasswordFragmentSubcomponentBuilderProvider = new Provider<ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder>() {
        @Override
        public ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder get() {
          return new ResetPasswordFragmentSubcomponentBuilder();
        }
      };
      this.registerUsernameFragmentSubcomponentBuilderProvider = new Provider<RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent.Builder>() {
        @Override
        public RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent.Builder get() {
          return new RegisterUsernameFragmentSubcomponentBuilder();
        }
      };
      // Must stay after provideLifecycleOwnerProvider and provideJobProvider, because both are
      // passed in here. It is cached, so the activity presenter and the reset-password, signup and
      // two-factor presenters all share one CancelStrategy.
      this.provideCancelStrategyProvider = DoubleCheck.provider(AuthenticationModule_ProvideCancelStrategyFactory.create(builder.authenticationModule, provideLifecycleOwnerProvider, provideJobProvider));
    }


    @Override
    public void inject(AuthenticationActivity activity) {
      injectAuthenticationActivity(activity);
    }


    /**
     * Injects members and returns the same instance. The fragment injector is set before the
     * presenter is built.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      // Gives the activity the injector that fragments look up to reach the fragment subcomponent
      // builders created in initialize.
      AuthenticationActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AuthenticationActivity_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
      AuthenticationActivity_MembersInjector.injectDynamicLinksManager(instance, provideDynamicLinkForFirebaseProvider.get());
      return instance;
    }
    /**
     * Per-fragment graph for ResetPasswordFragment, with its view memoized for the life of this
     * object.
     */


    /**
     * Object graph for one ResetPasswordFragment. It reuses the activity's cancel strategy,
     * navigator and connecting-server interactor.
     */
    private final class ResetPasswordFragmentSubcomponentImpl implements ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent {

      private Provider<ResetPasswordView> resetPasswordViewProvider;


      private Provider<ResetPasswordFragment> seedInstanceProvider;


      private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      /**
       * Builds a new presenter on each call. The view comes from this fragment's provider; the
       * cancel strategy and navigator come from the activity.
       */
      private ResetPasswordPresenter getResetPasswordPresenter() {
        return new ResetPasswordPresenter(resetPasswordViewProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideAuthenticationNavigatorProvider.get(), rocketChatClientFactoryProvider.get(), AuthenticationActivitySubcomponentImpl.this.getGetConnectingServerInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final ResetPasswordFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // The view is created at most once for this subcomponent, and only after the seed provider
        // it reads has been assigned.
        this.resetPasswordViewProvider =
            DoubleCheck.provider(
                    ResetPasswordFragmentModule_ResetPasswordViewFactory.create(
                        builder.resetPasswordFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(ResetPasswordFragment fragment) {
        injectResetPasswordFragment(fragment);
      }


      /**
       * Populates the fragment's presenter and analytics manager, in that order.
       */
      private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
        ResetPasswordFragment_MembersInjector.injectPresenter(instance, getResetPasswordPresenter());
        ResetPasswordFragment_MembersInjector.injectAnalyticsManager(
            instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Collects the fragment and module for one signup subcomponent. build() may run only after
     * seedInstance.
     */
    private final class SignupFragmentSubcomponentBuilder extends SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent.Builder {

      private SignupFragment seedInstance;


      private SignupFragmentModule signupFragmentModule;


      /**
       * A null fragment is rejected here by Preconditions.checkNotNull instead of failing later
       * inside build().
       */
      @Override
      public void seedInstance(SignupFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent build() {
        // The module is optional and defaults to a new instance, so callers never have to supply
        // it.
        if (signupFragmentModule == null) {
          this.signupFragmentModule = new SignupFragmentModule();
        }
        // The fragment is mandatory. Without it build() throws IllegalStateException, with a
        // message naming SignupFragment's canonical class name.
        if (seedInstance == null) {
          throw new IllegalStateException(SignupFragment.class.getCanonicalName() + " must be set");
        }
        return new SignupFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Same contract as the signup builder: the module defaults when unset, and the fragment must
     * be seeded before build().
     */
    private final class TwoFAFragmentSubcomponentBuilder extends TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent.Builder {

      private TwoFAFragment seedInstance;


      private TwoFAFragmentModule twoFAFragmentModule;


      @Override
      public void seedInstance(TwoFAFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }


      @Override
      public TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent build() {
        if (twoFAFragmentModule == null) {
          this.twoFAFragmentModule = new TwoFAFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(TwoFAFragment.class.getCanonicalName() + " must be set");
        }
        return new TwoFAFragmentSubcomponentImpl(this);
      }
  }


    /**
     * Object graph for one SignupFragment. The view is cached per fragment; repositories and the
     * cancel strategy come from the enclosing graphs.
     */
    private final class SignupFragmentSubcomponentImpl implements SignUpFragmentProvider_ProvideSignupFragment.SignupFragmentSubcomponent {

      private Provider<SignupFragment> seedInstanceProvider;


      private Provider<SignupView> signupViewProvider;


      private SignupFragmentSubcomponentImpl(SignupFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      /**
       * Unscoped: a new interactor on each call, wrapping the shared current-server repository.
       */
      private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
        return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
      }


      private SaveAccountInteractor getSaveAccountInteractor() {
        return new SaveAccountInteractor(provideAccountsRepositoryProvider.get());
      }


      /**
       * A new presenter per injection. The analytics manager, token and local repositories are
       * app-wide, while the cancel strategy and navigator are the activity's.
       */
      private SignupPresenter getSignupPresenter() {
        return new SignupPresenter(signupViewProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideAuthenticationNavigatorProvider.get(), provideLocalRepositoryProvider.get(), AuthenticationActivitySubcomponentImpl.this.getGetConnectingServerInteractor(), getSaveCurrentServerInteractor(), provideAnalyticsManagerProvider.get(), rocketChatClientFactoryProvider.get(), getSaveAccountInteractor(), provideTokenRepositoryProvider.get(), DaggerAppComponent.this.getGetSettingsInteractor());
      }


      /**
       * Same order rule as the activity: seedInstanceProvider must be set before the view factory
       * that reads it.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SignupFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Cached for the life of this subcomponent, so repeated get() calls return the same
        // SignupView.
        this.signupViewProvider = DoubleCheck.provider(SignupFragmentModule_SignupViewFactory.create(builder.signupFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(SignupFragment fragment) {
        injectSignupFragment(fragment);
      }


      /**
       * The presenter is built during injection, so it is created with this fragment's view
       * already bound.
       */
      private SignupFragment injectSignupFragment(SignupFragment instance) {
        SignupFragment_MembersInjector.injectPresenter(instance, getSignupPresenter());
        SignupFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Object graph for one TwoFAFragment. loginViewProvider supplies its TwoFAView.
     */
    private final class TwoFAFragmentSubcomponentImpl implements TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent {

      private Provider<TwoFAView> loginViewProvider;


      private Provider<TwoFAFragment> seedInstanceProvider;


      private TwoFAFragmentSubcomponentImpl(TwoFAFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }


      private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
        return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
      }


      private SaveAccountInteractor getSaveAccountInteractor() {
        return new SaveAccountInteractor(provideAccountsRepositoryProvider.get());
      }


      /**
       * A new presenter per injection. Like signup, it mixes the fragment's cached view, the
       * activity's cancel strategy and navigator, and app-wide repositories.
       */
      private TwoFAPresenter getTwoFAPresenter() {
        return new TwoFAPresenter(loginViewProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(), AuthenticationActivitySubcomponentImpl.this.provideAuthenticationNavigatorProvider.get(), provideTokenRepositoryProvider.get(), provideLocalRepositoryProvider.get(), getSaveCurrentServerInteractor(), provideAnalyticsManagerProvider.get(), rocketChatClientFactoryProvider.get(), getSaveAccountInteractor(), AuthenticationActivitySubcomponentImpl.this.getGetConnectingServerInteractor(), DaggerAppComponent.this.getGetSettingsInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final TwoFAFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Uses the seed provider assigned on the previous line and caches the resulting view per
        // fragment subcomponent.
        this.loginViewProvider = DoubleCheck.provider(TwoFAFragmentModule_LoginViewFactory.create(builder.twoFAFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(TwoFAFragment fragment) {
        injectTwoFAFragment(fragment);
      }


      private TwoFAFragment injectTwoFAFragment(TwoFAFragment instance) {
        TwoFAFragment_MembersInjector.injectPresenter(instance, getTwoFAPresenter());
        TwoFAFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * One instance per ServerFragment injection. The view provider is the only state it keeps;
     * everything else is looked up on demand.
     */
    private final class ServerFragmentSubcomponentImpl
        implements ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent {

      private Provider<ServerFragment> seedInstanceProvider;


      private Provider<ServerView> serverViewProvider;


      /**
       * Everything is wired in initialize(). The builder has already validated its fields.
       */
      private ServerFragmentSubcomponentImpl(ServerFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }


      /**
       * Not cached: each call wraps the repository in a new interactor, so every presenter gets
       * its own instance.
       */
      private SaveConnectingServerInteractor getSaveConnectingServerInteractor() {
        return new SaveConnectingServerInteractor(getForAuthenticationCurrentServerRepository());
      }


        private RefreshSettingsInteractor getRefreshSettingsInteractor() {
            return new RefreshSettingsInteractor(rocketChatClientFactoryProvider.get(), provideSettingsRepositoryProvider.get());
        }


      private ServerPresenter getServerPresenter() {
        // Arguments are matched to the ServerPresenter constructor by position only. Reordering
        // either side without the other compiles as long as the types still line up, and silently
        // swaps dependencies.
        return new ServerPresenter(
            serverViewProvider.get(),
            provideCancelStrategyProvider.get(),
            provideAuthenticationNavigatorProvider.get(),
            getSaveConnectingServerInteractor(),
            getRefreshSettingsInteractor(),
            getGetAccountsInteractor(),
            getGetSettingsInteractor(),
            rocketChatClientFactoryProvider.get(),
            getNamedString(),
            connectionManagerFactoryProvider.get(),
                getGetCurrentServerInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final ServerFragmentSubcomponentBuilder builder) {
        // The seed provider is built first because the view factory below is handed this field's
        // current value, so swapping these two statements would pass it null.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck memoizes the view, so every get() within this subcomponent returns the same
        // ServerView, even when several presenters or interactors ask for it.
        this.serverViewProvider =
            DoubleCheck.provider(
                    ServerFragmentModule_ServerViewFactory.create(
                        builder.serverFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(ServerFragment fragment) {
        injectServerFragment(fragment);
      }

      private ServerFragment injectServerFragment(ServerFragment instance) {
        ServerFragment_MembersInjector.injectPresenter(instance, getServerPresenter());
        ServerFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Per-fragment graph for LoginOptionsFragment. Its view provider is memoized, while presenters
     * and interactors are rebuilt on each request.
     */
    private final class LoginOptionsFragmentSubcomponentImpl
        implements LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent {

      private Provider<LoginOptionsView> loginOptionsViewProvider;


      private Provider<LoginOptionsFragment> seedInstanceProvider;


      private LoginOptionsFragmentSubcomponentImpl(LoginOptionsFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }


      /**
       * Built anew per call. Only the repository underneath comes from a shared provider.
       */
      private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
        return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
      }


      private SaveAccountInteractor getSaveAccountInteractor() {
        return new SaveAccountInteractor(provideAccountsRepositoryProvider.get());
      }


      private LoginOptionsPresenter getLoginOptionsPresenter() {
        // Passed in LoginOptionsPresenter constructor order. The interactors are fresh objects,
        // while the repositories and factories come from the enclosing component's providers.
        return new LoginOptionsPresenter(
            loginOptionsViewProvider.get(),
            provideCancelStrategyProvider.get(),
            rocketChatClientFactoryProvider.get(),
            provideAuthenticationNavigatorProvider.get(),
            getGetSettingsInteractor(),
            provideLocalRepositoryProvider.get(),
            getSaveCurrentServerInteractor(),
            getSaveAccountInteractor(),
            provideAnalyticsManagerProvider.get(),
            provideTokenRepositoryProvider.get(),
            getGetConnectingServerInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final LoginOptionsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Memoized like the other view providers, so the presenter and anything else in this
        // subcomponent share one LoginOptionsView. It depends on seedInstanceProvider, which must
        // already be assigned.
        this.loginOptionsViewProvider =
            DoubleCheck.provider(
                    LoginOptionsFragmentModule_LoginOptionsViewFactory.create(
                        builder.loginOptionsFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(LoginOptionsFragment fragment) {
        injectLoginOptionsFragment(fragment);
      }


      /**
       * The presenter is injected before the analytics manager. Each inject call builds a
       * brand-new presenter, so injecting the same fragment twice replaces its presenter.
       */
      private LoginOptionsFragment injectLoginOptionsFragment(LoginOptionsFragment instance) {
        LoginOptionsFragment_MembersInjector.injectPresenter(instance, getLoginOptionsPresenter());
        LoginOptionsFragment_MembersInjector.injectAnalyticsManager(
            instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Collects the fragment and an optional module before build(). The builder is not reset
     * afterwards, so calling build() twice yields two subcomponents sharing the same seed.
     */
    private final class LoginOptionsFragmentSubcomponentBuilder
        extends LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent
            .Builder {

      private LoginOptionsFragment seedInstance;


      private LoginOptionsFragmentModule loginOptionsFragmentModule;


      @Override
      public LoginOptionsFragmentProvider_ProvidesLoginOptionFragment.LoginOptionsFragmentSubcomponent build() {
        // A missing module is replaced by a default-constructed one, so callers only have to
        // supply the fragment.
        if (loginOptionsFragmentModule == null) {
          this.loginOptionsFragmentModule = new LoginOptionsFragmentModule();
        }
        // The fragment is mandatory. Building without calling seedInstance fails here with the
        // fragment's class name in the message, not later inside a factory.
        if (seedInstance == null) {
          throw new IllegalStateException(LoginOptionsFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginOptionsFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(LoginOptionsFragment seedInstance) {
        // Rejects null right away with a NullPointerException, so the later null check in build()
        // only catches a seed that was never set.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
  }


    /**
     * Per-fragment graph for LoginFragment, built by LoginFragmentSubcomponentBuilder after the
     * seed fragment is checked.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent {

      private Provider<LoginView> loginViewProvider;


      private Provider<LoginFragment> seedInstanceProvider;


      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }


      /**
       * A new interactor per call; it holds no state of its own beyond the repository it wraps.
       */
      private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
        return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
      }


      private SaveAccountInteractor getSaveAccountInteractor() {
        return new SaveAccountInteractor(provideAccountsRepositoryProvider.get());
      }


      private SaveConnectingServerInteractor getSaveConnectingServerInteractor() {
        return new SaveConnectingServerInteractor(getForAuthenticationCurrentServerRepository());
      }


        private RefreshSettingsInteractor getRefreshSettingsInteractor() {
            return new RefreshSettingsInteractor(rocketChatClientFactoryProvider.get(), provideSettingsRepositoryProvider.get());
        }


      private LoginPresenter getLoginPresenter() {
        // Sixteen positional arguments; several share a type family, so their order must track the
        // LoginPresenter constructor exactly.
        return new LoginPresenter(
          loginViewProvider.get(),
          provideCancelStrategyProvider.get(),
          provideAuthenticationNavigatorProvider.get(),
          provideTokenRepositoryProvider.get(),
          provideLocalRepositoryProvider.get(),
          getGetSettingsInteractor(),
          provideAnalyticsManagerProvider.get(),
          getSaveCurrentServerInteractor(),
          getSaveAccountInteractor(),
          rocketChatClientFactoryProvider.get(),
          getSaveConnectingServerInteractor(),
          getGetAccountsInteractor(),
          getNamedString(),
          getRefreshSettingsInteractor(),
          connectionManagerFactoryProvider.get(),
          getGetCurrentServerInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Must follow the seed assignment above, since the factory takes seedInstanceProvider as
        // it stands now. The result is memoized per LoginFragmentSubcomponentImpl.
        this.loginViewProvider =
            DoubleCheck.provider(
                    LoginFragmentModule_LoginViewFactory.create(
                        builder.loginFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }


      /**
       * Sets both injected members and returns the same instance for chaining. Calling it again
       * gives the fragment a new LoginPresenter.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectPresenter(instance, getLoginPresenter());
        LoginFragment_MembersInjector.injectAnalyticsManager(
            instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Builder for the login subcomponent. The seed fragment is required and the module is
     * optional.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent.Builder {

      private LoginFragment seedInstance;


      private LoginFragmentModule loginFragmentModule;


      @Override
      public LoginFragmentProvider_ProvideLoginFragment.LoginFragmentSubcomponent build() {
        // If no LoginFragmentModule was supplied, a fresh default one is used.
        if (loginFragmentModule == null) {
          this.loginFragmentModule = new LoginFragmentModule();
        }
        // Fails fast when no LoginFragment was seeded. The message names the missing class.
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(LoginFragment seedInstance) {
        // A null fragment is refused here instead of being stored.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
  }


    /**
     * Per-fragment graph for RegisterUsernameFragment; the memoized view is bound to the seeded
     * fragment.
     */
    private final class RegisterUsernameFragmentSubcomponentImpl
        implements RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent {

      private Provider<RegisterUsernameView> registerUsernameViewProvider;


      private Provider<RegisterUsernameFragment> seedInstanceProvider;


      private RegisterUsernameFragmentSubcomponentImpl(RegisterUsernameFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }


      /**
       * Each presenter receives its own SaveAccountInteractor around the shared accounts
       * repository provider.
       */
      private SaveAccountInteractor getSaveAccountInteractor() {
        return new SaveAccountInteractor(provideAccountsRepositoryProvider.get());
      }


      private SaveCurrentServerInteractor getSaveCurrentServerInteractor() {
        return new SaveCurrentServerInteractor(provideCurrentServerRepositoryProvider.get());
      }


      private RegisterUsernamePresenter getRegisterUsernamePresenter() {
        // Positional arguments in RegisterUsernamePresenter constructor order. A new presenter is
        // built on each call.
        return new RegisterUsernamePresenter(
            registerUsernameViewProvider.get(),
            provideCancelStrategyProvider.get(),
            provideAuthenticationNavigatorProvider.get(),
            provideTokenRepositoryProvider.get(),
            getSaveAccountInteractor(),
            provideAnalyticsManagerProvider.get(),
            getSaveCurrentServerInteractor(),
            getGetConnectingServerInteractor(),
            rocketChatClientFactoryProvider.get(),
            getGetSettingsInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(final RegisterUsernameFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Same ordering rule as the other subcomponents: the seed provider must exist before the
        // memoized view factory is created from it.
        this.registerUsernameViewProvider =
            DoubleCheck.provider(
                    RegisterUsernameFragmentModule_RegisterUsernameViewFactory.create(
                        builder.registerUsernameFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(RegisterUsernameFragment fragment) {
        injectRegisterUsernameFragment(fragment);
      }


      /**
       * A fresh presenter per call; the analytics manager comes from the enclosing component's
       * provider.
       */
      private RegisterUsernameFragment injectRegisterUsernameFragment(RegisterUsernameFragment instance) {
        RegisterUsernameFragment_MembersInjector.injectPresenter(instance, getRegisterUsernamePresenter());
        RegisterUsernameFragment_MembersInjector.injectAnalyticsManager(
            instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    /**
     * Requires a seeded fragment and defaults the module.
     */
    private final class RegisterUsernameFragmentSubcomponentBuilder
        extends RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent
            .Builder {

      private RegisterUsernameFragment seedInstance;


      private RegisterUsernameFragmentModule registerUsernameFragmentModule;


      @Override
      public RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment.RegisterUsernameFragmentSubcomponent build() {
        // A default module is supplied when the caller did not set one.
        if (registerUsernameFragmentModule == null) {
          this.registerUsernameFragmentModule = new RegisterUsernameFragmentModule();
        }
        // Building without a seeded fragment is rejected with IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(RegisterUsernameFragment.class.getCanonicalName() + " must be set");
        }
        return new RegisterUsernameFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(RegisterUsernameFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
  }


    /**
     * The seed fragment is required; the module falls back to a default instance.
     */
    private final class ResetPasswordFragmentSubcomponentBuilder
        extends ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent
            .Builder {

      private ResetPasswordFragment seedInstance;


      private ResetPasswordFragmentModule resetPasswordFragmentModule;


      @Override
      public ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent build() {
        // Defaults the module, then insists on the seed fragment below.
        if (resetPasswordFragmentModule == null) {
          this.resetPasswordFragmentModule = new ResetPasswordFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(ResetPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ResetPasswordFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(ResetPasswordFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
  }


    private final class ServerFragmentSubcomponentBuilder extends ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.Builder {

      private ServerFragmentModule serverFragmentModule;


      private ServerFragment seedInstance;


      @Override
      public ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent build() {
        // As in the other builders, the module is optional and a default is created when none was
        // set.
        if (serverFragmentModule == null) {
          this.serverFragmentModule = new ServerFragmentModule();
        }
        // Building without a seeded fragment throws IllegalStateException naming the missing type.
        if (seedInstance == null) {
          throw new IllegalStateException(ServerFragment.class.getCanonicalName() + " must be set");
        }
        return new ServerFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(ServerFragment instance) {
        // A null argument fails here instead of surfacing later during injection.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }


    /**
     * This subcomponent lives for one OnBoardingFragment. It reaches the activity-level providers
     * and the application-level providers through the enclosing instances.
     */
    private final class OnBoardingFragmentSubcomponentImpl implements OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent {

      private Provider<OnBoardingFragment> seedInstanceProvider;


      private Provider<OnBoardingView> onBoardingViewProvider;


      private OnBoardingFragmentSubcomponentImpl(OnBoardingFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }


      /**
       * Built fresh on each call rather than cached, so every presenter gets its own interactor.
       */
      private SaveConnectingServerInteractor getSaveConnectingServerInteractor() {
        return new SaveConnectingServerInteractor(
                getForAuthenticationCurrentServerRepository());
      }


      private RefreshSettingsInteractor getRefreshSettingsInteractor() {
        return new RefreshSettingsInteractor(
                rocketChatClientFactoryProvider.get(),
                provideSettingsRepositoryProvider.get());
      }


      /**
       * A new presenter and new interactors are built on every call. Only providers that are
       * themselves cached return shared instances.
       */
      private OnBoardingPresenter getOnBoardingPresenter() {
        return new OnBoardingPresenter(
                onBoardingViewProvider.get(),
                provideCancelStrategyProvider.get(),
                provideAuthenticationNavigatorProvider.get(),
                getSaveConnectingServerInteractor(),
                getRefreshSettingsInteractor(),
                getGetAccountsInteractor(),
                getGetSettingsInteractor(),
                rocketChatClientFactoryProvider.get(),
                getNamedString(),
                connectionManagerFactoryProvider.get(),
                getGetCurrentServerInteractor());
      }


      @SuppressWarnings("unchecked")
      private void initialize(OnBoardingFragmentSubcomponentBuilder builder) {
        // This must be assigned before the view provider below, because that factory captures
        // seedInstanceProvider when it is created. Reversing the two lines would hand it null.
        this.seedInstanceProvider = InstanceFactory.<OnBoardingFragment>create(builder.seedInstance);
        // Wrapped in DoubleCheck, so every get() within this subcomponent returns the same view
        // instance. The presenter and anything else asking for OnBoardingView therefore share one
        // object.
        this.onBoardingViewProvider =
                DoubleCheck.provider(OnBoardingFragmentModule_OnBoardingViewFactory.create(builder.onBoardingFragmentModule, seedInstanceProvider));
      }


      @Override
      public void inject(OnBoardingFragment instance) {
        injectOnBoardingFragment(instance);
      }


      /**
       * The presenter is built here for each injection, so injecting the same fragment twice
       * replaces its presenter with a fresh one.
       */
      private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
        OnBoardingFragment_MembersInjector.injectPresenter(instance, getOnBoardingPresenter());
        OnBoardingFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
  }


    private final class OnBoardingFragmentSubcomponentBuilder extends OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.Builder {

      private OnBoardingFragmentModule onBoardingFragmentModule;


      private OnBoardingFragment seedInstance;


      @Override
      public OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent build() {
        // A missing module is replaced with a default one, so callers only have to supply the
        // fragment.
        if (onBoardingFragmentModule == null) {
          this.onBoardingFragmentModule = new OnBoardingFragmentModule();
        }
        // The fragment is the only required input. Without it, build() fails here rather than
        // handing out a subcomponent with a null seed.
        if (seedInstance == null) {
          throw new IllegalStateException(OnBoardingFragment.class.getCanonicalName() + " must be set");
        }
        return new OnBoardingFragmentSubcomponentImpl(this);
      }


      @Override
      public void seedInstance(OnBoardingFragment instance) {
        // A null fragment is rejected at this call, before build(), with a NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
  }
  }


  /**
   * Builds the per-activity subcomponent. AuthenticationModule is optional, but the activity
   * instance must be seeded first.
   */
  private final class AuthenticationActivitySubcomponentBuilder extends ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder {

    private AuthenticationModule authenticationModule;


    private AuthenticationActivity seedInstance;


    @Override
    public ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent build() {
      // A default module stands in when none was supplied.
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      // An unseeded builder cannot produce a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthenticationActivitySubcomponentImpl(this);
    }


    @Override
    public void seedInstance(AuthenticationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * The application is mandatory and AppModule is optional. build() enforces both rules.
   */
  private static final class Builder implements AppComponent.Builder {

    private AppModule appModule;


    private Application application;


    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Without an Application, build() throws instead of creating a component with a null
      // application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }


    @Override
    public Builder application(Application application) {
      // Returns this so calls can be chained. A null application is rejected immediately.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
