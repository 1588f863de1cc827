package chat.rocket.android.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.di.ReadUsersFragmentModule;
import chat.rocket.android.chatroom.di.ReadUsersFragmentModule_ChatRoomViewFactory;
import chat.rocket.android.chatroom.di.ReadUsersFragmentProvider_ProvideUnreadUsersFragment;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentModule;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentModule_ChatRoomViewFactory;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentProvider_ProvideUnreadUsersFragment;
import chat.rocket.android.chatroom.presentation.ReadUsersPresenter;
import chat.rocket.android.chatroom.presentation.ReadUsersView;
import chat.rocket.android.chatroom.presentation.UnreadUsersPresenter;
import chat.rocket.android.chatroom.presentation.UnreadUsersView;
import chat.rocket.android.chatroom.ui.ReadUsersFragment;
import chat.rocket.android.chatroom.ui.ReadUsersFragment_MembersInjector;
import chat.rocket.android.chatroom.ui.UnreadUserActivity;
import chat.rocket.android.chatroom.ui.UnreadUserActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.UnreadUsersFragment;
import chat.rocket.android.chatroom.ui.UnreadUsersFragment_MembersInjector;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChangeServerActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindPasswordActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindUnreadUserActivity;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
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
import chat.rocket.android.server.di.ChangeServerModule;
import chat.rocket.android.server.di.ChangeServerModule_ChangeServerViewFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideChangeServerNavigatorFactory;
import chat.rocket.android.server.di.ChangeServerModule_ProvideJobFactory;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.server.presentation.ChangeServerNavigator;
import chat.rocket.android.server.presentation.ChangeServerPresenter;
import chat.rocket.android.server.presentation.ChangeServerView;
import chat.rocket.android.server.ui.ChangeServerActivity;
import chat.rocket.android.server.ui.ChangeServerActivity_MembersInjector;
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
 * App-wide component. Its providers are shared by every activity and fragment subcomponent below,
 * which are non-static inner classes and read these fields directly rather than taking copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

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

    @Override
    public void seedInstance(UnreadUserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for one ChangeServerActivity. Scoped bindings live as long as this instance, so one per
   * activity.
   */
  private final class ChangeServerActivitySubcomponentImpl implements
      ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent {
    private ChangeServerActivity seedInstance;

    private ChangeServerModule changeServerModule;

    private Provider<ChangeServerActivity> seedInstanceProvider;

    private Provider<ChangeServerView> ChangeServerViewProvider;

    private Provider<ChangeServerNavigator> provideChangeServerNavigatorProvider;

    private Provider<Job> provideJobProvider;

    private ChangeServerActivitySubcomponentImpl(ChangeServerActivitySubcomponentBuilder builder) {
      initialize(builder);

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
}
