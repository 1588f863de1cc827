package chat.rocket.android.dagger;

import android.content.Context;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatroom.uimodel.UiModelMapper;
import chat.rocket.android.chatroom.uimodel.UiModelMapper_Factory;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatRoomActivity;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.MessageHelper_Factory;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentModule;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentModule_InviteUsersViewFactory;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentProvider_ProvideInviteUsersFragment;
import chat.rocket.android.inviteusers.presentation.InviteUsersPresenter;
import chat.rocket.android.inviteusers.presentation.InviteUsersView;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment_MembersInjector;
import chat.rocket.android.members.di.MembersFragmentModule;
import chat.rocket.android.members.di.MembersFragmentModule_MembersViewFactory;
import chat.rocket.android.members.di.MembersFragmentProvider_ProvideMembersFragment;
import chat.rocket.android.members.presentation.MembersPresenter;
import chat.rocket.android.members.presentation.MembersView;
import chat.rocket.android.members.ui.MembersFragment;
import chat.rocket.android.members.ui.MembersFragment_MembersInjector;
import chat.rocket.android.members.uimodel.MemberUiModelMapper;
import chat.rocket.android.mentions.di.MentionsFragmentModule;
import chat.rocket.android.mentions.di.MentionsFragmentModule_ProvideMentionsViewFactory;
import chat.rocket.android.mentions.di.MentionsFragmentProvider_ProvideMentionsFragment;
import chat.rocket.android.mentions.presentention.MentionsPresenter;
import chat.rocket.android.mentions.presentention.MentionsView;
import chat.rocket.android.mentions.ui.MentionsFragment;
import chat.rocket.android.mentions.ui.MentionsFragment_MembersInjector;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.PermissionsRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentModule;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment_MembersInjector;
import chat.rocket.android.userdetails.di.UserDetailsFragmentModule_ProvideUserDetailsViewFactory;
import chat.rocket.android.userdetails.di.UserDetailsFragmentProvider_ProvideUserDetailsFragment;
import chat.rocket.android.userdetails.presentation.UserDetailsPresenter;
import chat.rocket.android.userdetails.presentation.UserDetailsView;
import chat.rocket.android.userdetails.ui.UserDetailsFragment;
import chat.rocket.android.userdetails.ui.UserDetailsFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are silenced for the whole class because many factories below are
 * passed through raw Provider casts so their concrete types fit Provider parameters.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // These providers are shared by every activity and fragment subcomponent below. The inner
  // classes are non-static and reach them through DaggerAppComponent.this, so one instance of each
  // field serves the whole component.
  private Provider<Context> provideContextProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private GetSettingsInteractor_Factory getSettingsInteractorProvider;

  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;

  private AppModule_ProvideMessageParserFactory provideMessageParserProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<CurrentServerRepository> provideCurrentServerRepositoryProvider;

  private Provider<PermissionsRepository> providePermissionsRepositoryProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  // Scope for one chat room activity. The fragment subcomponents nested here read its navigator,
  // cancel strategy and user helper providers, so every fragment built inside the same activity
  // subcomponent draws from the same providers.
  private final class ChatRoomActivitySubcomponentImpl implements ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent {
    private Provider<ChatRoomActivity> seedInstanceProvider;

    private Provider<ChatRoomNavigator> provideChatRoomNavigatorProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private UserHelper_Factory userHelperProvider;

    /**
     * Collects the inputs for a starred-messages fragment subcomponent. The fragment must be
     * seeded before build; the module is optional.
     */
    private final class StarredMessagesFragmentSubcomponentBuilder extends PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder {
      private PinnedMessagesFragmentModule pinnedMessagesFragmentModule;

      private StarredMessagesFragment seedInstance;

      /**
       * Null is rejected here with a NullPointerException instead of being left for build to
       * catch.
       */
      @Override
      public void seedInstance(StarredMessagesFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * A missing module is replaced by a fresh default instance. A missing seed fails with an
       * IllegalStateException naming the fragment class, because the subcomponent cannot be built
       * without it.
       */
      @Override
      public PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent build() {
        if (pinnedMessagesFragmentModule == null) {
          this.pinnedMessagesFragmentModule =new PinnedMessagesFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(StarredMessagesFragment.class.getCanonicalName() + " must be set");
        }
        return new StarredMessagesFragmentSubcomponentImpl(this);
      }
    }

    private final class StarredMessagesFragmentSubcomponentImpl implements PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent {
      /**
       * The presenter is set before the analytics manager, and the analytics manager always comes
       * from the app-wide provider.
       */
      private StarredMessagesFragment injectStarredMessagesFragment(
          StarredMessagesFragment instance) {
        StarredMessagesFragment_MembersInjector.injectPresenter(instance, getStarredMessagesPresenter());
        StarredMessagesFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the starred-messages builder: the seed is required and the module is
     * defaulted.
     */
    private final class MentionsFragmentSubcomponentBuilder extends MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder {
      private MentionsFragmentModule mentionsFragmentModule;

      private MentionsFragment seedInstance;

      @Override
      public void seedInstance(MentionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent build() {
        if (mentionsFragmentModule == null) {
          this.mentionsFragmentModule =new MentionsFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MentionsFragment.class.getCanonicalName() + " must be set");
        }
        return new MentionsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * The view and the UiModelMapper are cached once per subcomponent, while the presenter is
     * rebuilt on each call to getMentionsPresenter.
     */
    private final class MentionsFragmentSubcomponentImpl implements MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent {
      private MessageHelper_Factory messageHelperProvider;

      private Provider<MentionsFragment> seedInstanceProvider;

      private Provider<MentionsView> provideMentionsViewProvider;

      private Provider<UiModelMapper> uiModelMapperProvider;

      private MentionsFragmentSubcomponentImpl(MentionsFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      /**
       * Returns a new presenter on every call; only the view and the mapper inside it are reused
       * across calls within this subcomponent.
       */
      private MentionsPresenter getMentionsPresenter() {
        return new MentionsPresenter(provideMentionsViewProvider.get(), (String) getNamedString(), provideCancelStrategyProvider.get(), uiModelMapperProvider.get(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get());
      }

      /**
       * Order matters here. Each factory captures the provider fields as they stand when create
       * runs, so seedInstanceProvider must be assigned before the view factory, and
       * messageHelperProvider before the UiModelMapper factory. A field that is still unassigned
       * would be captured as null.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MentionsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<MentionsFragment>create(builder.seedInstance);
        // DoubleCheck keeps the first result, so every presenter built here gets the same view.
        // That view is derived from the seeded fragment, not from the argument passed to inject.
        this.provideMentionsViewProvider = DoubleCheck.provider(MentionsFragmentModule_ProvideMentionsViewFactory.create(builder.mentionsFragmentModule, seedInstanceProvider));
        // Not wrapped in DoubleCheck, so each get() makes a new MessageHelper. Its only consumer
        // is the cached mapper below.
        this.messageHelperProvider = MessageHelper_Factory.create((Provider) DaggerAppComponent.this.getSettingsInteractorProvider, (Provider) DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // Wrapped in DoubleCheck so all mention presenters from this subcomponent share one
        // mapper. It combines app-wide providers with the activity's userHelperProvider.
        this.uiModelMapperProvider = DoubleCheck.provider(UiModelMapper_Factory.create((Provider) DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideMessageParserProvider, (Provider) DaggerAppComponent.this.provideDatabaseManagerProvider, messageHelperProvider, (Provider) userHelperProvider, (Provider) DaggerAppComponent.this.provideTokenRepositoryProvider, (Provider) DaggerAppComponent.this.getCurrentServerInteractorProvider, (Provider) DaggerAppComponent.this.getSettingsInteractorProvider, (Provider) DaggerAppComponent.this.provideLocalRepositoryProvider, (Provider) DaggerAppComponent.this.connectionManagerFactoryProvider, (Provider) DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }

      /**
       * Fields are filled only through injectMentionsFragment; the instance it returns is dropped
       * here.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void inject(MentionsFragment arg0) {
        injectMentionsFragment(arg0);
      }

      private MentionsFragment injectMentionsFragment(MentionsFragment instance) {
        MentionsFragment_MembersInjector.injectPresenter(instance, getMentionsPresenter());
        MentionsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the other builders: the seed is required and the module is defaulted.
     */
    private final class MembersFragmentSubcomponentBuilder extends MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder {
      private MembersFragmentModule membersFragmentModule;

      private MembersFragment seedInstance;

      @Override
      public void seedInstance(MembersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent build() {
        if (membersFragmentModule == null) {
          this.membersFragmentModule =new MembersFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(MembersFragment.class.getCanonicalName() + " must be set");
        }
        return new MembersFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Unlike the mentions subcomponent, only the view is cached here. The role helper, permissions
     * interactor and member mapper are built fresh for each presenter.
     */
    private final class MembersFragmentSubcomponentImpl implements MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent {
      private Provider<MembersFragment> seedInstanceProvider;

      private Provider<MembersView> membersViewProvider;

      private MembersFragmentSubcomponentImpl(MembersFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), (String) getNamedString(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get());
      }

      /**
       * Each call also builds its own ChatRoomRoleHelper, so two permission interactors never
       * share one.
       */
      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor((SettingsRepository) provideSettingsRepositoryProvider.get(), (PermissionsRepository) providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
      }

      private MemberUiModelMapper getMemberUiModelMapper() {
        return new MemberUiModelMapper(getGetCurrentServerInteractor(), (GetSettingsInteractor) getGetSettingsInteractor(), (String) getNamedString(), (TokenRepository) provideTokenRepositoryProvider.get());
      }

      /**
       * Called once per injection. The view comes from the cached provider; the objects produced
       * by the get helpers in this class are new for this presenter.
       */
      private MembersPresenter getMembersPresenter() {
        return new MembersPresenter(membersViewProvider.get(), provideChatRoomNavigatorProvider.get(), getDatabaseManager(), getPermissionsInteractor(), (String) getNamedString(), provideCancelStrategyProvider.get(), getMemberUiModelMapper(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get(), getUserHelper());
      }

      /**
       * seedInstanceProvider must be assigned before the view factory captures it.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MembersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<MembersFragment>create(builder.seedInstance);
        this.membersViewProvider = DoubleCheck.provider(MembersFragmentModule_MembersViewFactory.create(builder.membersFragmentModule, seedInstanceProvider));
      }

      @Override
      @SuppressWarnings("unchecked")
      public void inject(MembersFragment arg0) {
        injectMembersFragment(arg0);
      }

      private MembersFragment injectMembersFragment(MembersFragment instance) {
        MembersFragment_MembersInjector.injectPresenter(instance, getMembersPresenter());
        MembersFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same contract as the other builders: the seed is required and the module is defaulted.
     */
    private final class InviteUsersFragmentSubcomponentBuilder extends InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder {
      private InviteUsersFragmentModule inviteUsersFragmentModule;

      private InviteUsersFragment seedInstance;

      @Override
      public void seedInstance(InviteUsersFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent build() {
        if (inviteUsersFragmentModule == null) {
          this.inviteUsersFragmentModule =new InviteUsersFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(InviteUsersFragment.class.getCanonicalName() + " must be set");
        }
        return new InviteUsersFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Only the view is cached; the presenter and its member mapper are rebuilt for every
     * injection.
     */
    private final class InviteUsersFragmentSubcomponentImpl implements InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent {
      private Provider<InviteUsersFragment> seedInstanceProvider;

      private Provider<InviteUsersView> inviteUsersViewProvider;

      private InviteUsersFragmentSubcomponentImpl(InviteUsersFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      /**
       * A separate copy of the members subcomponent's mapper, so mapper instances are never shared
       * between the two fragment types and each presenter gets its own.
       */
      private MemberUiModelMapper getMemberUiModelMapper() {
        return new MemberUiModelMapper(getGetCurrentServerInteractor(), (GetSettingsInteractor) getGetSettingsInteractor(), (String) getNamedString(), (TokenRepository) provideTokenRepositoryProvider.get());
      }

      private InviteUsersPresenter getInviteUsersPresenter() {
        return new InviteUsersPresenter(inviteUsersViewProvider.get(), getDatabaseManager(), (String) getNamedString(), provideCancelStrategyProvider.get(), getMemberUiModelMapper(), (RocketChatClientFactory) rocketChatClientFactoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final InviteUsersFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<InviteUsersFragment>create(builder.seedInstance);
        // Cached per subcomponent, and derived from the seeded fragment, not from the argument
        // passed to inject.
        this.inviteUsersViewProvider = DoubleCheck.provider(InviteUsersFragmentModule_InviteUsersViewFactory.create(builder.inviteUsersFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(InviteUsersFragment arg0) {
        injectInviteUsersFragment(arg0);
      }

      @SuppressWarnings("unchecked")
      private InviteUsersFragment injectInviteUsersFragment(InviteUsersFragment instance) {
        InviteUsersFragment_MembersInjector.injectPresenter(instance, getInviteUsersPresenter());
        InviteUsersFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Follows the members subcomponent for permissions: each presenter gets its own
     * ChatRoomRoleHelper and PermissionsInteractor, while the view is cached.
     */
    private final class UserDetailsFragmentSubcomponentImpl implements UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent {
      private Provider<UserDetailsFragment> seedInstanceProvider;

      private Provider<UserDetailsView> provideUserDetailsViewProvider;

      private UserDetailsFragmentSubcomponentImpl(UserDetailsFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      private ChatRoomRoleHelper getChatRoomRoleHelper() {
        return new ChatRoomRoleHelper(getDatabaseManager(), provideCancelStrategyProvider.get(), (String) getNamedString(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get());
      }

      private PermissionsInteractor getPermissionsInteractor() {
        return new PermissionsInteractor((SettingsRepository) provideSettingsRepositoryProvider.get(), (PermissionsRepository) providePermissionsRepositoryProvider.get(), getGetCurrentServerInteractor(), getUserHelper(), getChatRoomRoleHelper());
      }

      /**
       * Returns a new presenter on every call. The token, settings, current-server, connection and
       * local repositories all come from app-wide providers.
       */
      private UserDetailsPresenter getUserDetailsPresenter() {
        return new UserDetailsPresenter(provideUserDetailsViewProvider.get(), getDatabaseManager(), provideCancelStrategyProvider.get(), provideChatRoomNavigatorProvider.get(), getPermissionsInteractor(), (TokenRepository) provideTokenRepositoryProvider.get(), getGetSettingsInteractor(), provideCurrentServerRepositoryProvider.get(), (ConnectionManagerFactory) connectionManagerFactoryProvider.get(), (LocalRepository) provideLocalRepositoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserDetailsFragmentSubcomponentBuilder builder) {
        this.seedInstanceProvider = InstanceFactory.<UserDetailsFragment>create(builder.seedInstance);
        // seedInstanceProvider is assigned on the line above because this factory captures it at
        // create time.
        this.provideUserDetailsViewProvider = DoubleCheck.provider(UserDetailsFragmentModule_ProvideUserDetailsViewFactory.create(builder.userDetailsFragmentModule, seedInstanceProvider));
      }

      @Override
      @SuppressWarnings("unchecked")
      public void inject(UserDetailsFragment arg0) {
        injectUserDetailsFragment(arg0);
      }

      /**
       * The presenter is set before the analytics manager. Both are set on the same instance,
       * which is then returned.
       */
      private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment instance) {
        UserDetailsFragment_MembersInjector.injectPresenter(instance, getUserDetailsPresenter());
        UserDetailsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
        return instance;
      }
    }
  }
}
