package chat.rocket.android.dagger;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.login.di.LoginFragmentProvider_ProvideLoginFragment;
import chat.rocket.android.authentication.login.ui.LoginFragment;
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentProvider_ProvidesLoginOptionFragment;
import chat.rocket.android.authentication.loginoptions.ui.LoginOptionsFragment;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentProvider_ProvideOnBoardingFragment;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment;
import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentProvider_ProvideRegisterUsernameFragment;
import chat.rocket.android.authentication.registerusername.ui.RegisterUsernameFragment;
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentProvider_ProvideResetPasswordFragment;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment;
import chat.rocket.android.authentication.server.di.ServerFragmentProvider_ProvideServerFragment;
import chat.rocket.android.authentication.server.ui.ServerFragment;
import chat.rocket.android.authentication.signup.di.SignUpFragmentProvider_ProvideSignupFragment;
import chat.rocket.android.authentication.signup.ui.SignupFragment;
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentProvider_ProvideTwoFAFragment;
import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper;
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
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor;
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository;
import chat.rocket.android.chatrooms.presentation.ChatRoomsPresenter;
import chat.rocket.android.chatrooms.presentation.ChatRoomsView;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModelFactory;
import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAuthenticationActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainActivity;
import chat.rocket.android.dagger.module.AppModule_ProvideCurrentServerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.db.UserDao;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.ChatRoomRoleHelper_Factory;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.di.MainModule;
import chat.rocket.android.main.di.MainModule_ProvideCancelStrategyFactory;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.main.ui.NewMainActivity;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.GetAccountInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetCurrentUserInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor_Factory;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.SortingAndGroupingInteractor;
import chat.rocket.android.server.domain.SortingAndGroupingRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManager;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment;
import chat.rocket.core.RocketChatClient;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Root component holding the application-wide providers. The inner subcomponent classes are
 * non-static, so they read these fields through DaggerAppComponent.this and cannot outlive this
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private AppModule_ProvideCurrentServerFactory provideCurrentServerProvider;

  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  private Provider<SortingAndGroupingRepository> provideSortingAndGroupingRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  /**
   * Activity-level subcomponent for NewMainActivity. Its fragment subcomponents read both its
   * fields and those of the root component.
   */
  private final class NewMainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent {
    private MainModule_ProvideCancelStrategyFactory provideCancelStrategyProvider;

    private UserHelper_Factory userHelperProvider;

    private NewMainActivity seedInstance;

    private Provider<NewMainActivity> seedInstanceProvider;

    private Provider<MainNavigator> provideMainNavigatorProvider;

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

    private final class ServersBottomSheetFragmentSubcomponentBuilder extends ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment.ServersBottomSheetFragmentSubcomponent.Builder {
      private ServersBottomSheetFragment seedInstance;

      @Override
      public void seedInstance(ServersBottomSheetFragment instance) {
        seedInstance = Preconditions.checkNotNull(instance);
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
  }
}
