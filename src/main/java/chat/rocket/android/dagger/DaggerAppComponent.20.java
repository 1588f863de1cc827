package chat.rocket.android.dagger;

import chat.rocket.android.analytics.AnalyticsManager;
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
import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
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
import chat.rocket.android.authentication.resetpassword.presentation.ResetPasswordView;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment;
import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment_MembersInjector;
import chat.rocket.android.authentication.server.di.ServerFragmentModule_ServerViewFactory;
import chat.rocket.android.authentication.server.di.ServerFragmentProvider_ProvideServerFragment;
import chat.rocket.android.authentication.server.presentation.ServerPresenter;
import chat.rocket.android.authentication.server.presentation.ServerView;
import chat.rocket.android.authentication.server.ui.ServerFragment;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAuthenticationActivity;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.AccountsRepository;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.SaveAccountInteractor;
import chat.rocket.android.server.domain.SaveConnectingServerInteractor;
import chat.rocket.android.server.domain.SaveCurrentServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the application-wide providers. The nested activity and fragment subcomponents are inner
 * classes so they can read these fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<AccountsRepository> provideAccountsRepositoryProvider;

  private Provider<CurrentServerRepository> provideCurrentServerRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Scoped to one AuthenticationActivity. Its cancel strategy and navigator providers are shared
   * by every fragment subcomponent nested inside it.
   */
  private final class AuthenticationActivitySubcomponentImpl
      implements ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent {
    private Provider<AuthenticationActivity> seedInstanceProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private Provider<AuthenticationNavigator> provideAuthenticationNavigatorProvider;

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
     * Per-fragment graph for ResetPasswordFragment, with its view memoized for the life of this
     * object.
     */
    private final class ResetPasswordFragmentSubcomponentImpl
        implements ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent {
      private Provider<ResetPasswordView> resetPasswordViewProvider;

      private Provider<ResetPasswordFragment> seedInstanceProvider;

      private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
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
  }
}
