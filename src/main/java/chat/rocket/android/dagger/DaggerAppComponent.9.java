package chat.rocket.android.dagger;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgMyGroupActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchMoreDepartmentsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindOrgSearchMoreUsersActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRepeatActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindVideoConferenceActivity;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.organization.di.OrgMyGroupModule;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideCancelStrategyFactory;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideJobFactory;
import chat.rocket.android.organization.di.OrgMyGroupModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.organization.presenter.OrgGroupInjectPresenter;
import chat.rocket.android.organization.ui.OrgDetailActivity;
import chat.rocket.android.organization.ui.OrgDetailActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgMyGroupActivity;
import chat.rocket.android.organization.ui.OrgMyGroupActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchActivity;
import chat.rocket.android.organization.ui.OrgSearchActivity_MembersInjector;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity_MembersInjector;
import chat.rocket.android.repeat.di.RepeatFragmentModule;
import chat.rocket.android.repeat.di.RepeatFragmentModule_ProvideDirectoryViewFactory;
import chat.rocket.android.repeat.di.RepeatFragmentProvider_ProvideDirectoryFragment;
import chat.rocket.android.repeat.di.RepeatModule;
import chat.rocket.android.repeat.di.RepeatModule_ProvideCancelStrategyFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideJobFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.repeat.di.RepeatModule_ProvideNavigatorFactory;
import chat.rocket.android.repeat.presentation.RepeatNavigator;
import chat.rocket.android.repeat.presentation.RepeatPresenter;
import chat.rocket.android.repeat.presentation.RepeatView;
import chat.rocket.android.repeat.ui.NewRepeatFragment;
import chat.rocket.android.repeat.ui.NewRepeatFragment_MembersInjector;
import chat.rocket.android.repeat.ui.RepeatActivity;
import chat.rocket.android.repeat.ui.RepeatActivity_MembersInjector;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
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
 * This class holds the app-wide providers. Each activity and fragment subcomponent below is an
 * inner class, so it reads these fields directly, and every subcomponent shares the same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<android.content.Context> provideContextProvider;

  private Provider<chat.rocket.android.infrastructure.LocalRepository> provideLocalRepositoryProvider;

  private Provider<chat.rocket.android.analytics.AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<chat.rocket.android.server.domain.TokenRepository> provideTokenRepositoryProvider;

  private Provider<chat.rocket.android.server.domain.SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<chat.rocket.android.server.infrastructure.RocketChatClientFactory> rocketChatClientFactoryProvider;

  /**
   * This builder collects the activity before its subcomponent is built. The same seed rules hold
   * for every builder in this class: seedInstance rejects null with a NullPointerException, and
   * build fails with an IllegalStateException naming the class if seedInstance was never called.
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
   * This subcomponent only injects a UserHelper and keeps no state, so the constructor never reads
   * the builder.
   */
  private final class OrgSearchMoreUsersActivitySubcomponentImpl implements ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent {
    private OrgSearchMoreUsersActivitySubcomponentImpl(OrgSearchMoreUsersActivitySubcomponentBuilder builder) {
    }

    /**
     * A new UserHelper is built on every call, and nothing here caches it.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }

    @Override
    public void inject(OrgSearchMoreUsersActivity activity) {
      injectOrgSearchMoreUsersActivity(activity);
    }

    private OrgSearchMoreUsersActivity injectOrgSearchMoreUsersActivity(OrgSearchMoreUsersActivity instance) {
      OrgSearchMoreUsersActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }

  private final class OrgSearchMoreUsersActivitySubcomponentBuilder extends ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.Builder {
    private OrgSearchMoreUsersActivity seedInstance;

    @Override
    public ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgSearchMoreUsersActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgSearchMoreUsersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrgSearchMoreUsersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OrgSearchActivitySubcomponentImpl implements ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent {
    private OrgSearchActivitySubcomponentImpl(OrgSearchActivitySubcomponentBuilder builder) {
    }

    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }

    @Override
    public void inject(OrgSearchActivity activity) {
      injectOrgSearchActivity(activity);
    }

    private OrgSearchActivity injectOrgSearchActivity(OrgSearchActivity instance) {
      OrgSearchActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }

  private final class OrgSearchActivitySubcomponentBuilder extends ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.Builder {
    private OrgSearchActivity seedInstance;

    @Override
    public ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrgSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the stateless org subcomponents, this one keeps per-activity providers. That way the
   * presenter's CancelStrategy is tied to this activity's lifecycle and Job.
   */
  private final class OrgMyGroupActivitySubcomponentImpl implements ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent {
    private Provider<OrgMyGroupActivity> seedInstanceProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private OrgMyGroupActivitySubcomponentImpl(OrgMyGroupActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * This is called once for the presenter and once for the activity, so the two end up holding
     * separate UserHelper instances.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }

    /**
     * A new presenter is created each time inject runs; only the CancelStrategy passed to it is
     * cached per subcomponent.
     */
    private OrgGroupInjectPresenter getOrgGroupInjectPresenter() {
      return new OrgGroupInjectPresenter(provideCancelStrategyProvider.get(), getNamedString(), getDatabaseManager(), rocketChatClientFactoryProvider.get(), provideSettingsRepositoryProvider.get(), getUserHelper(), provideLocalRepositoryProvider.get());
    }

    /**
     * Order matters here: each provider field must be assigned before a later factory captures it,
     * or that factory would hold null. For example, the cancel strategy factory reads
     * provideLifecycleOwnerProvider and provideJobProvider, so both are set on the lines before
     * it.
     */
    private void initialize(final OrgMyGroupActivitySubcomponentBuilder builder) {
      // The seed was checked non-null in build, so this wraps the activity that inject will later
      // receive.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck memoizes each provider. So there is one LifecycleOwner, one Job and one
      // CancelStrategy per subcomponent, meaning per injected activity, and the CancelStrategy is
      // built from exactly those two.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideLifecycleOwnerFactory.create(builder.orgMyGroupModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideJobFactory.create(builder.orgMyGroupModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(OrgMyGroupModule_ProvideCancelStrategyFactory.create(builder.orgMyGroupModule, provideLifecycleOwnerProvider, provideJobProvider));
    }

    @Override
    public void inject(OrgMyGroupActivity activity) {
      injectOrgMyGroupActivity(activity);
    }

    private OrgMyGroupActivity injectOrgMyGroupActivity(OrgMyGroupActivity instance) {
      OrgMyGroupActivity_MembersInjector.injectPresenter(instance, getOrgGroupInjectPresenter());
      OrgMyGroupActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }

  private final class OrgMyGroupActivitySubcomponentBuilder extends ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.Builder {
    private OrgMyGroupModule orgMyGroupModule;

    private OrgMyGroupActivity seedInstance;

    @Override
    public ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent build() {
      // The module may be left unset, in which case a default one is created. The activity seed is
      // still required.
      if (orgMyGroupModule == null) {
        this.orgMyGroupModule = new OrgMyGroupModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(OrgMyGroupActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgMyGroupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrgMyGroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OrgDetailActivitySubcomponentImpl implements ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent {
    private OrgDetailActivitySubcomponentImpl(OrgDetailActivitySubcomponentBuilder builder) {
    }

    private UserHelper getUserHelper() {
      return new UserHelper(provideLocalRepositoryProvider.get(), getGetCurrentServerInteractor(), provideSettingsRepositoryProvider.get());
    }

    @Override
    public void inject(OrgDetailActivity activity) {
      injectOrgDetailActivity(activity);
    }

    private OrgDetailActivity injectOrgDetailActivity(OrgDetailActivity instance) {
      OrgDetailActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }
  }

  private final class OrgDetailActivitySubcomponentBuilder extends ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.Builder {
    private OrgDetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrgDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrgDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrgDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RepeatActivitySubcomponentImpl implements ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent {
    private Provider<RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder> newRepeatFragmentSubcomponentBuilderProvider;

    private Provider<RepeatActivity> seedInstanceProvider;

    private Provider<RepeatNavigator> provideNavigatorProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private RepeatActivitySubcomponentImpl(RepeatActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only NewRepeatFragment has an entry, so the fragment injector built from this map has no
     * factory for any other fragment class. The raw Provider cast is needed because Java generics
     * are invariant: a Provider of the builder type is not a Provider of AndroidInjector.Factory,
     * even though the builder is one.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(NewRepeatFragment.class, (Provider) newRepeatFragmentSubcomponentBuilderProvider);
    }

    /**
     * A fresh dispatching injector is built over the same single-entry map each time the activity
     * is injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private void initialize(final RepeatActivitySubcomponentBuilder builder) {
      // This returns a new builder on every get. A builder holds one seed fragment, and each
      // fragment instance needs its own subcomponent.
      this.newRepeatFragmentSubcomponentBuilderProvider = new Provider<RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder>() {
        @Override
        public RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder get() {
          return new NewRepeatFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The navigator and lifecycle owner both wrap the same seeded RepeatActivity, and both are
      // memoized for the life of this subcomponent.
      this.provideNavigatorProvider = DoubleCheck.provider(RepeatModule_ProvideNavigatorFactory.create(builder.repeatModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(RepeatModule_ProvideLifecycleOwnerFactory.create(builder.repeatModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(RepeatModule_ProvideJobFactory.create(builder.repeatModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(RepeatModule_ProvideCancelStrategyFactory.create(builder.repeatModule, provideLifecycleOwnerProvider, provideJobProvider));
    }

    @Override
    public void inject(RepeatActivity activity) {
      injectRepeatActivity(activity);
    }

    private RepeatActivity injectRepeatActivity(RepeatActivity instance) {
      RepeatActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * This builder is nested inside the activity subcomponent so that fragment subcomponents reach
     * its memoized navigator and cancel strategy. Every fragment injected through one
     * RepeatActivity therefore shares them.
     */
    private final class NewRepeatFragmentSubcomponentBuilder extends RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.Builder {
      private RepeatFragmentModule repeatFragmentModule;

      private NewRepeatFragment seedInstance;

      @Override
      public RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent build() {
        if (repeatFragmentModule == null) {
          this.repeatFragmentModule = new RepeatFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(NewRepeatFragment.class.getCanonicalName() + " must be set");
        }
        return new NewRepeatFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewRepeatFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * This is the per-fragment scope: only the RepeatView wrapping this fragment is cached here.
     * Everything else comes from the enclosing activity subcomponent or the app component.
     */
    private final class NewRepeatFragmentSubcomponentImpl implements RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent {
      private Provider<NewRepeatFragment> seedInstanceProvider;

      private Provider<RepeatView> provideDirectoryViewProvider;

      private NewRepeatFragmentSubcomponentImpl(NewRepeatFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Built fresh for each presenter, so mappers are never shared between fragments.
       */
      private DirectoryUiModelMapper getDirectoryUiModelMapper() {
        return new DirectoryUiModelMapper(getGetSettingsInteractor(), getNamedString(), provideTokenRepositoryProvider.get());
      }

      private UriInteractor getUriInteractor() {
        return new UriInteractor(provideContextProvider.get());
      }

      /**
       * A new presenter is created per inject, but it receives the activity-level navigator and
       * CancelStrategy rather than per-fragment ones.
       */
      private RepeatPresenter getRepeatPresenter() {
        return new RepeatPresenter(provideDirectoryViewProvider.get(), provideNavigatorProvider.get(), provideCancelStrategyProvider.get(), getNamedString(), getDatabaseManager(), rocketChatClientFactoryProvider.get(), getDirectoryUiModelMapper(), provideLocalRepositoryProvider.get(), getUriInteractor(), getGetSettingsInteractor(), getGetCurrentServerInteractor(), provideAnalyticsManagerProvider.get());
      }

      private void initialize(final NewRepeatFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // seedInstanceProvider must be assigned on the line before, because the view factory
        // captures it.
        this.provideDirectoryViewProvider = DoubleCheck.provider(RepeatFragmentModule_ProvideDirectoryViewFactory.create(builder.repeatFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(NewRepeatFragment fragment) {
        injectNewRepeatFragment(fragment);
      }

      private NewRepeatFragment injectNewRepeatFragment(NewRepeatFragment instance) {
        NewRepeatFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        // The presenter is built at injection time, which forces the memoized RepeatView, and with
        // it this fragment, to be wrapped once for this subcomponent.
        NewRepeatFragment_MembersInjector.injectPresenter(instance, getRepeatPresenter());
        return instance;
      }
    }
  }

  private final class RepeatActivitySubcomponentBuilder extends ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.Builder {
    private RepeatModule repeatModule;

    private RepeatActivity seedInstance;

    @Override
    public ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent build() {
      // As with the other module-backed builders, a missing module falls back to a default
      // instance, while a missing RepeatActivity seed still fails.
      if (repeatModule == null) {
        this.repeatModule = new RepeatModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RepeatActivity.class.getCanonicalName() + " must be set");
      }
      return new RepeatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RepeatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoConferenceActivitySubcomponentImpl implements ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent {
    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;
  }
}
