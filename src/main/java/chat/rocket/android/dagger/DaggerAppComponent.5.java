package chat.rocket.android.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.RedPacketActivity;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.presentation.MainSearchPresenter;
import chat.rocket.android.chatrooms.presentation.RelatedMessagesPresenter;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity_MembersInjector;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupRedPacketDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindItemSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketRecordActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRelatedMessagesActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSetStatusDescriptionActivity;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.mine.presentation.RedPacketRecordsPresenter;
import chat.rocket.android.mine.presentation.RedPacketRecordsView;
import chat.rocket.android.mine.presentation.SetStatusDescriptionPresenter;
import chat.rocket.android.mine.ui.RedPacketRecordActivity;
import chat.rocket.android.mine.ui.RedPacketRecordActivity_MembersInjector;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity_MembersInjector;
import chat.rocket.android.organization.di.RedPacketRecordActivityModule;
import chat.rocket.android.organization.di.RedPacketRecordActivityModule_ProvideViewFactory;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Root component. The five providers below are shared by every activity subcomponent in this
 * class, so each subcomponent reads the repositories and factories through the same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read from inner classes at every get call rather than copied in, so these must be assigned
   * before any subcomponent builds a presenter.
   */
  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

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
   * Same contract as the other builders: a default module when unset, and a required activity.
   */
  private final class GroupRedPacketDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder {
    private GroupRedPacketDetailsActivityModule groupRedPacketDetailsActivityModule;

    private GroupRedPacketDetailsActivity seedInstance;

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
}
