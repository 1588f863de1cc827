package chat.rocket.android.dagger;
import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import chat.rocket.android.chatdetails.presentation.ChatDetailsActivityPresenter;
import chat.rocket.android.chatdetails.presentation.ChatDetailsView;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator;
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity;
import chat.rocket.android.chatrooms.di.GroupDetailModule;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.GroupDetailModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;
import chat.rocket.android.chatrooms.presentation.SettingContact;
import chat.rocket.android.chatrooms.presentation.SettingPresent;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity;
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.SetStatusActivity;
import chat.rocket.android.chatrooms.ui.SettingActivity;
import chat.rocket.android.chatrooms.ui.SettingActivity_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindCameraVideoActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindLanguageSwitchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMyStarsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindScanResultActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSetStatusActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSettingActivity;
import chat.rocket.android.db.ChatRoomDao;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.ui.ScanResultActivity;
import chat.rocket.android.organization.di.SettingActivityModule;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideJobFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.di.SettingActivityModule_ProvideViewFactory;
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideJobFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule_ProvideViewFactory;
import chat.rocket.android.starredmessages.presentation.MyStarsView;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;
import chat.rocket.android.starredmessages.ui.MyStarsActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * The provider fields are assigned through factory create() calls with wide generic types, hence
 * the unchecked and rawtypes suppression.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The provider fields on this class belong to the application-level component. Every activity
  // subcomponent below reads them directly, so their values are shared across activities rather
  // than per screen.
  private Provider<Context> provideContextProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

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

  // One instance per MyStarsActivity injection. It holds that activity's view, lifecycle owner,
  // job and cancel strategy, each created at most once.
  private final class MyStarsActivitySubcomponentImpl implements ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent {
    private Provider<MyStarsActivity> seedInstanceProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private Provider<MyStarsView> provideViewProvider;

    private MyStarsActivitySubcomponentImpl(MyStarsActivitySubcomponentBuilder builder) {
      initialize(builder);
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
  }
}
