package chat.rocket.android.dagger;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.createchannel.di.CreateChannelModule;
import chat.rocket.android.createchannel.di.CreateChannelModule_CreateChannelViewFactory;
import chat.rocket.android.createchannel.di.CreateChannelProvider_ProvideCreateChannelFragment;
import chat.rocket.android.createchannel.presentation.CreateChannelPresenter;
import chat.rocket.android.createchannel.presentation.CreateChannelView;
import chat.rocket.android.createchannel.ui.CreateChannelFragment;
import chat.rocket.android.createchannel.ui.CreateChannelFragment_MembersInjector;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainActivity;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.main.ui.NewMainActivity;
import chat.rocket.android.members.uimodel.MemberUiModelMapper;
import chat.rocket.android.mine.di.MineFragmentModule;
import chat.rocket.android.mine.di.MineFragmentModule_SettingsViewFactory;
import chat.rocket.android.mine.di.MineFragmentProvider_ProvideSettingsFragment;
import chat.rocket.android.mine.presentation.MinePresenter;
import chat.rocket.android.mine.presentation.MineView;
import chat.rocket.android.mine.ui.MineFragment;
import chat.rocket.android.mine.ui.MineFragment_MembersInjector;
import chat.rocket.android.profile.di.ProfileFragmentModule;
import chat.rocket.android.profile.di.ProfileFragmentModule_ProfileViewFactory;
import chat.rocket.android.profile.di.ProfileFragmentProvider_ProvideProfileFragment;
import chat.rocket.android.profile.presentation.ProfilePresenter;
import chat.rocket.android.profile.presentation.ProfileView;
import chat.rocket.android.profile.ui.ProfileFragment;
import chat.rocket.android.profile.ui.ProfileFragment_MembersInjector;
import chat.rocket.android.server.domain.SortingAndGroupingInteractor;
import chat.rocket.android.server.domain.SortingAndGroupingRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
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
import chat.rocket.android.workspace.di.WorkspaceProvider_ProvideWorkSpaceFragment;
import chat.rocket.android.workspace.ui.WorkSpaceFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. Its providers are fields of the outer class, so every nested activity and
 * fragment subcomponent reads the same provider instances instead of holding its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<SortingAndGroupingRepository> provideSortingAndGroupingRepositoryProvider;

  private Provider<DynamicLinksForFirebase> provideDynamicLinkForFirebaseProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<DatabaseManagerFactory> databaseManagerFactoryProvider;

  /**
   * Activity-level subcomponent. Fragment subcomponents nested inside it reach
   * provideMainNavigatorProvider through the enclosing instance, so every fragment injected under
   * one activity shares that activity's navigator provider.
   */
  private final class NewMainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent {
    private Provider<NewMainActivity> seedInstanceProvider;

    private Provider<MainNavigator> provideMainNavigatorProvider;

    private NewMainActivity seedInstance;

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
     * Scope for one MineFragment. The view provider below is memoized here, so each fragment
     * instance gets its own single MineView.
     */
    private final class MineFragmentSubcomponentImpl
        implements MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent {
      private Provider<MineFragment> seedInstanceProvider;

      private Provider<MineView> settingsViewProvider;

      private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {

        initialize(builder);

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
  }
}
