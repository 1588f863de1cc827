package chat.rocket.android.dagger;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideChatRoomDaoFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideJobFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideMainNavigatorFactory;
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatdetails.presentation.ChatDetailsView;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity_MembersInjector;
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator;
import chat.rocket.android.chatrooms.di.PersonalDetailModule;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.PersonalDetailModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.presentation.ItemContact;
import chat.rocket.android.chatrooms.presentation.PersonalInfoPresent;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity_MembersInjector;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindDirectoryActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgPersonalDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchMoreDepartmentsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindPersonalDetailActivity;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.directory.ui.DirectoryActivity;
import chat.rocket.android.directory.ui.DirectoryActivity_MembersInjector;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.organization.di.DirectoryActivityModule;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideJobFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.DirectoryActivityModule_ProvideViewFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideJobFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.OrgPersonalDetailModule_ProvideViewFactory;
import chat.rocket.android.organization.presenter.DirectoryActivityPresenter;
import chat.rocket.android.organization.presenter.DirectoryActivityView;
import chat.rocket.android.organization.presenter.OrgPersonalInfoContact;
import chat.rocket.android.organization.presenter.OrgPersonalInfoPresent;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity_MembersInjector;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Root component. Every activity subcomponent below reads its app-wide providers through
 * DaggerAppComponent.this, so those fields must be assigned before any subcomponent is built or
 * injected.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<CurrentServerRepository> provideCurrentServerRepositoryProvider;

  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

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
   * Graph for one chat details activity. Bindings wrapped in DoubleCheck are created at most once
   * per subcomponent, so everything injected through it shares the same view, navigator, job and
   * cancel strategy.
   */
  private final class ChatDetailsActivitySubcomponentImpl implements ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent {
    private ChatDetailsActivitySubcomponentImpl(ChatDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Provider<ChatDetailsActivity> seedInstanceProvider;

    private Provider<ChatDetailsView> provideViewProvider;

    private Provider<ChatDetailsNavigator> provideMainNavigatorProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private Provider<ChatRoomDao> provideChatRoomDaoProvider;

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
}
