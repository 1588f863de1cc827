package chat.rocket.android.dagger;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider_ProvideChatRoomsFragment;
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment;
import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.createchannel.di.CreateChannelProvider_ProvideCreateChannelFragment;
import chat.rocket.android.createchannel.ui.CreateChannelFragment;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainActivity;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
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
import chat.rocket.android.mine.di.MineFragmentProvider_ProvideSettingsFragment;
import chat.rocket.android.mine.presentation.MineView;
import chat.rocket.android.mine.ui.MineFragment;
import chat.rocket.android.profile.di.ProfileFragmentProvider_ProvideProfileFragment;
import chat.rocket.android.profile.ui.ProfileFragment;
import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.GetCurrentLanguageInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.RefreshPermissionsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.RemoveAccountInteractor;
import chat.rocket.android.server.domain.SaveAccountInteractor;
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment;
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment;
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment;
import chat.rocket.android.webview.adminpanel.di.AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment;
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment;
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment_MembersInjector;
import chat.rocket.android.workspace.di.WorkspaceProvider_ProvideWorkSpaceFragment;
import chat.rocket.android.workspace.ui.WorkSpaceFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Root component for the app. Nested activity and fragment components read its provider fields
 * through DaggerAppComponent.this, so those fields must be assigned before any nested component is
 * built or injects, or the first get() fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private Provider<GroupedPush> provideGroupedPushProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  /**
   * Component for one NewMainActivity. The activity passed in as seedInstance is what the main
   * module's navigator, language view and lifecycle owner are built from.
   */
  private final class NewMainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent {
    private Provider<AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment
            .AdminPanelWebViewFragmentSubcomponent.Builder>
        adminPanelWebViewFragmentSubcomponentBuilderProvider;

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
    }
  }
}
