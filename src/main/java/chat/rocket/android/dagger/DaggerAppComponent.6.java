package chat.rocket.android.dagger;
import androidx.lifecycle.LifecycleOwner;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule_ProvideViewFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideJobFactory;
import chat.rocket.android.chatrooms.di.MainSearchActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity_MembersInjector;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;
import chat.rocket.android.chatrooms.ui.MainSearchActivity_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.college.ui.CollegeHomeActivity;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChooseOwnerShipActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindCollegeHomeActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindGroupQrCodeActivityActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMyStarsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindScanQrCodeWebViewActivity;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.starredmessages.presentation.MyStarsPresenter;
import chat.rocket.android.starredmessages.presentation.MyStarsView;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity_MembersInjector;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideJobFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule_ProvideViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Application-level object graph. Its provider fields are shared by every activity subcomponent
 * below, which reach them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read from inner subcomponents, so they must be assigned before any
   * subcomponent injects.
   */
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  /**
   * Object graph for one MainSearchActivity. Each build() produces a separate instance with its
   * own lifecycle owner, job and cancel strategy.
   */
  private final class MainSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent {
    private Provider<MainSearchActivity> seedInstanceProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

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
  }
}
