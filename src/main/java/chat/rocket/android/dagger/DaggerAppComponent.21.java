package chat.rocket.android.dagger;
import android.app.Application;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.di.AuthenticationModule;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentModule;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentModule_OnBoardingViewFactory;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentProvider_ProvideOnBoardingFragment;
import chat.rocket.android.authentication.onboarding.presentation.OnBoardingPresenter;
import chat.rocket.android.authentication.onboarding.presentation.OnBoardingView;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment_MembersInjector;
import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.authentication.server.di.ServerFragmentModule;
import chat.rocket.android.authentication.server.di.ServerFragmentProvider_ProvideServerFragment;
import chat.rocket.android.authentication.server.ui.ServerFragment;
import chat.rocket.android.authentication.server.ui.ServerFragment_MembersInjector;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAuthenticationActivity;
import chat.rocket.android.dagger.module.AppModule;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.SaveConnectingServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private AppModule appModule;

  private Application application;

  private final class AuthenticationActivitySubcomponentImpl implements ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent {
    private Provider<AuthenticationActivity> seedInstanceProvider;

    private Provider<AuthenticationNavigator> provideAuthenticationNavigatorProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private final class ServerFragmentSubcomponentImpl implements ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent {
      private ServerFragment injectServerFragment(ServerFragment instance) {
        ServerFragment_MembersInjector.injectPresenter(instance, getServerPresenter());
        ServerFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    private final class ServerFragmentSubcomponentBuilder extends ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.Builder {
      private ServerFragmentModule serverFragmentModule;

      private ServerFragment seedInstance;

      @Override
      public ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent build() {
        // As in the other builders, the module is optional and a default is created when none was
        // set.
        if (serverFragmentModule == null) {
          this.serverFragmentModule = new ServerFragmentModule();
        }
        // Building without a seeded fragment throws IllegalStateException naming the missing type.
        if (seedInstance == null) {
          throw new IllegalStateException(ServerFragment.class.getCanonicalName() + " must be set");
        }
        return new ServerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ServerFragment instance) {
        // A null argument fails here instead of surfacing later during injection.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * This subcomponent lives for one OnBoardingFragment. It reaches the activity-level providers
     * and the application-level providers through the enclosing instances.
     */
    private final class OnBoardingFragmentSubcomponentImpl implements OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent {
      private Provider<OnBoardingFragment> seedInstanceProvider;

      private Provider<OnBoardingView> onBoardingViewProvider;

      private OnBoardingFragmentSubcomponentImpl(OnBoardingFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Built fresh on each call rather than cached, so every presenter gets its own interactor.
       */
      private SaveConnectingServerInteractor getSaveConnectingServerInteractor() {
        return new SaveConnectingServerInteractor(
                getForAuthenticationCurrentServerRepository());
      }

      private RefreshSettingsInteractor getRefreshSettingsInteractor() {
        return new RefreshSettingsInteractor(
                rocketChatClientFactoryProvider.get(),
                provideSettingsRepositoryProvider.get());
      }

      /**
       * A new presenter and new interactors are built on every call. Only providers that are
       * themselves cached return shared instances.
       */
      private OnBoardingPresenter getOnBoardingPresenter() {
        return new OnBoardingPresenter(
                onBoardingViewProvider.get(),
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
      private void initialize(OnBoardingFragmentSubcomponentBuilder builder) {
        // This must be assigned before the view provider below, because that factory captures
        // seedInstanceProvider when it is created. Reversing the two lines would hand it null.
        this.seedInstanceProvider = InstanceFactory.<OnBoardingFragment>create(builder.seedInstance);
        // Wrapped in DoubleCheck, so every get() within this subcomponent returns the same view
        // instance. The presenter and anything else asking for OnBoardingView therefore share one
        // object.
        this.onBoardingViewProvider =
                DoubleCheck.provider(OnBoardingFragmentModule_OnBoardingViewFactory.create(builder.onBoardingFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(OnBoardingFragment instance) {
        injectOnBoardingFragment(instance);
      }

      /**
       * The presenter is built here for each injection, so injecting the same fragment twice
       * replaces its presenter with a fresh one.
       */
      private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
        OnBoardingFragment_MembersInjector.injectPresenter(instance, getOnBoardingPresenter());
        OnBoardingFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    private final class OnBoardingFragmentSubcomponentBuilder extends OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.Builder {
      private OnBoardingFragmentModule onBoardingFragmentModule;

      private OnBoardingFragment seedInstance;

      @Override
      public OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent build() {
        // A missing module is replaced with a default one, so callers only have to supply the
        // fragment.
        if (onBoardingFragmentModule == null) {
          this.onBoardingFragmentModule = new OnBoardingFragmentModule();
        }
        // The fragment is the only required input. Without it, build() fails here rather than
        // handing out a subcomponent with a null seed.
        if (seedInstance == null) {
          throw new IllegalStateException(OnBoardingFragment.class.getCanonicalName() + " must be set");
        }
        return new OnBoardingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OnBoardingFragment instance) {
        // A null fragment is rejected at this call, before build(), with a NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builds the per-activity subcomponent. AuthenticationModule is optional, but the activity
   * instance must be seeded first.
   */
  private final class AuthenticationActivitySubcomponentBuilder extends ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.Builder {
    private AuthenticationModule authenticationModule;

    private AuthenticationActivity seedInstance;

    @Override
    public ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent build() {
      // A default module stands in when none was supplied.
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      // An unseeded builder cannot produce a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AuthenticationActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthenticationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthenticationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The application is mandatory and AppModule is optional. build() enforces both rules.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Without an Application, build() throws instead of creating a component with a null
      // application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Returns this so calls can be chained. A null application is rejected immediately.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
