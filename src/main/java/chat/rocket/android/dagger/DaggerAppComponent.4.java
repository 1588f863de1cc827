package chat.rocket.android.dagger;

import chat.rocket.android.app.RocketChatApplication;
import chat.rocket.android.app.RocketChatApplication_MembersInjector;
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule_ProvideViewFactory;
import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter;
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView;
import chat.rocket.android.chatroom.service.MessageService;
import chat.rocket.android.chatroom.service.MessageService_MembersInjector;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity_MembersInjector;
import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule;
import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule;
import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.presentation.AddAdministratorPresent;
import chat.rocket.android.chatrooms.presentation.AdministratorPresent;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact;
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAddAdministratorActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChooseAdministratorActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupRedPacketDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedPacketDetailsActivity;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDeleteReceiver;
import chat.rocket.android.dagger.module.ReceiverBuilder_BindDirectReplyReceiver;
import chat.rocket.android.dagger.module.ServiceBuilder_BindMessageService;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.push.DeleteReceiver;
import chat.rocket.android.push.DeleteReceiver_MembersInjector;
import chat.rocket.android.push.DirectReplyReceiver;
import chat.rocket.android.push.DirectReplyReceiver_MembersInjector;
import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.push.PushManager;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<DatabaseManagerFactory> databaseManagerFactoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private Provider<GroupedPush> provideGroupedPushProvider;

  private Provider<PushManager> providePushManagerProvider;

  private Provider<ImagePipelineConfig> provideImagePipelineConfigProvider;

  private Provider<DraweeConfig> provideDraweeConfigProvider;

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

  private final class GroupRedPacketDetailsActivitySubcomponentBuilder extends ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.Builder {
    private GroupRedPacketDetailsActivity seedInstance;

    private GroupRedPacketDetailsActivityModule groupRedPacketDetailsActivityModule;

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
}
