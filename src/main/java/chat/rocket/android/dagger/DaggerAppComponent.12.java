package chat.rocket.android.dagger;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentProvider_ProvidesChatDetailsFragment;
import chat.rocket.android.chatdetails.ui.ChatDetailsFragment;
import chat.rocket.android.chatroom.di.ChatHistoryModule;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ChatHistoryActivityViewFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideJobFactory;
import chat.rocket.android.chatroom.di.ChatHistoryModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatroom.di.ChatRoomFragmentProvider_ProvideChatRoomFragment;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideCancelStrategyFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideChatRoomNavigatorFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideJobFactory;
import chat.rocket.android.chatroom.di.ChatRoomModule_ProvideLifecycleOwnerFactory;
import chat.rocket.android.chatroom.presentation.ChatHistoryContract;
import chat.rocket.android.chatroom.presentation.ChatHistoryPresenter;
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity_MembersInjector;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatroom.ui.ChatRoomFragment;
import chat.rocket.android.chatroom.ui.UnreadUserActivity;
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy;
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy_Factory;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentProvider_ProvideGroupDetailFragment;
import chat.rocket.android.chatrooms.di.GroupManageFragmentProvider_ProvideGroupManageFragment;
import chat.rocket.android.chatrooms.ui.GroupDetailFragment;
import chat.rocket.android.chatrooms.ui.GroupManageFragment;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatHistoryActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatRoomActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindUnreadUserActivity;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment;
import chat.rocket.android.files.di.FilesFragmentProvider_ProvideFilesFragment;
import chat.rocket.android.files.ui.FilesFragment;
import chat.rocket.android.helper.MessageHelper_Factory;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentProvider_ProvideInviteUsersFragment;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment;
import chat.rocket.android.members.di.MembersFragmentProvider_ProvideMembersFragment;
import chat.rocket.android.members.ui.MembersFragment;
import chat.rocket.android.mentions.di.MentionsFragmentProvider_ProvideMentionsFragment;
import chat.rocket.android.mentions.ui.MentionsFragment;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;
import chat.rocket.android.userdetails.di.UserDetailsFragmentProvider_ProvideUserDetailsFragment;
import chat.rocket.android.userdetails.ui.UserDetailsFragment;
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
 * Root component for the app: it holds the app-wide providers below and builds one subcomponent
 * per activity instance, which reads those providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are read by every inner subcomponent's initialize(), so they must be assigned
   * before any subcomponent is built. Otherwise the factories created there would capture null
   * providers.
   */
  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;

  private GetSettingsInteractor_Factory getSettingsInteractorProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private AppModule_ProvideMessageParserFactory provideMessageParserProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  private final class UnreadUserActivitySubcomponentBuilder
      extends ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.Builder {
    private UnreadUserActivity seedInstance;

    @Override
    public void seedInstance(UnreadUserActivity instance) {
      // A null activity is rejected here with a NullPointerException, not later when something is
      // built from it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One instance serves one ChatHistoryActivity. Providers wrapped in DoubleCheck are cached for
   * the life of this object, so they are shared by everything injected from it and not across
   * activities.
   */
  private final class ChatHistoryActivitySubcomponentImpl implements ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent {
    private UserHelper_Factory userHelperProvider;

    private Provider<ChatHistoryActivity> seedInstanceProvider;

    private MessageHelper_Factory messageHelperProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<UiModelMapperCopy> uiModelMapperCopyProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private Provider<ChatHistoryContract.View> chatHistoryActivityViewProvider;

    private ChatHistoryActivitySubcomponentImpl(ChatHistoryActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * A new presenter is built on each call. Its mapper, cancel strategy and view come from
     * DoubleCheck providers, so two presenters from the same subcomponent would share those
     * objects.
     */
    private ChatHistoryPresenter getChatHistoryPresenter() {
      return new ChatHistoryPresenter(
          getGetCurrentServerInteractor(),
          uiModelMapperCopyProvider.get(),
          provideCancelStrategyProvider.get(),
          connectionManagerFactoryProvider.get(),
          chatHistoryActivityViewProvider.get());
    }

    /**
     * Assignment order matters because each factory captures the provider fields it is given at
     * creation time. The message and user helpers must exist before the mapper, the seed provider
     * before the lifecycle owner and view, and the lifecycle owner and job before the cancel
     * strategy. Reordering would pass null providers in.
     */
    private void initialize(final ChatHistoryActivitySubcomponentBuilder builder) {
      this.messageHelperProvider = MessageHelper_Factory.create(
          DaggerAppComponent.this.getSettingsInteractorProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider);
      this.userHelperProvider = UserHelper_Factory.create(
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.provideSettingsRepositoryProvider);
      // DoubleCheck creates the mapper lazily on the first get() and then returns that same
      // instance for this activity's subcomponent. The two helper factories passed in are
      // unscoped, so they only produce what this single mapper receives.
      this.uiModelMapperCopyProvider = DoubleCheck.provider(UiModelMapperCopy_Factory.create(
          DaggerAppComponent.this.provideContextProvider,
          DaggerAppComponent.this.provideMessageParserProvider,
          DaggerAppComponent.this.provideDatabaseManagerProvider,
          messageHelperProvider,
          userHelperProvider,
          DaggerAppComponent.this.provideTokenRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.getSettingsInteractorProvider,
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.connectionManagerFactoryProvider,
          DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      // Wraps the activity itself so scoped bindings can depend on it. InstanceFactory.create
      // rejects null, but build() has already checked this.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The lifecycle owner comes from the activity via the module, and the cancel strategy below
      // is tied to it.
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ChatHistoryModule_ProvideLifecycleOwnerFactory.create(builder.chatHistoryModule, seedInstanceProvider));
      // A single Job per subcomponent. It is fed into the cancel strategy together with the
      // lifecycle owner.
      this.provideJobProvider = DoubleCheck.provider(ChatHistoryModule_ProvideJobFactory.create(builder.chatHistoryModule));
      this.provideCancelStrategyProvider = DoubleCheck.provider(ChatHistoryModule_ProvideCancelStrategyFactory.create(builder.chatHistoryModule, provideLifecycleOwnerProvider, provideJobProvider));
      // The view contract is resolved from the same activity instance, and only once per
      // subcomponent.
      this.chatHistoryActivityViewProvider = DoubleCheck.provider(ChatHistoryModule_ChatHistoryActivityViewFactory.create(builder.chatHistoryModule, seedInstanceProvider));
    }

    @Override
    public void inject(ChatHistoryActivity activity) {
      injectChatHistoryActivity(activity);
    }

    /**
     * The presenter is injected before the analytics manager. Each inject call builds a fresh
     * presenter, but it reuses the scoped dependencies above.
     */
    private ChatHistoryActivity injectChatHistoryActivity(ChatHistoryActivity instance) {
      ChatHistoryActivity_MembersInjector.injectMPresenter(instance, getChatHistoryPresenter());
      ChatHistoryActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  private final class ChatHistoryActivitySubcomponentBuilder
      extends ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.Builder {
    private ChatHistoryActivity seedInstance;

    private ChatHistoryModule chatHistoryModule;

    /**
     * The module is optional and falls back to a default instance. The activity is mandatory, and
     * build() fails with IllegalStateException naming the activity class if seedInstance() was
     * never called.
     */
    @Override
    public ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent build() {
      if (chatHistoryModule == null) {
       this.chatHistoryModule = new ChatHistoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChatHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatHistoryActivity instance) {
      // Null is refused at seeding time, so the null check in build() only catches a seed that was
      // never supplied.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One instance serves one ChatRoomActivity. It owns the fragment subcomponent builders used to
   * inject the fragments this activity hosts.
   */
  private final class ChatRoomActivitySubcomponentImpl implements ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent {
    private Provider<GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder> groupManageFragmentSubcomponentBuilderProvider;

    private Provider<GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder> groupDetailFragmentSubcomponentBuilderProvider;

    private Provider<FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder> filesFragmentSubcomponentBuilderProvider;

    private Provider<FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder> favoriteMessagesFragmentSubcomponentBuilderProvider;

    private Provider<MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder> mentionsFragmentSubcomponentBuilderProvider;

    private Provider<InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder> inviteUsersFragmentSubcomponentBuilderProvider;

    private Provider<MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder> membersFragmentSubcomponentBuilderProvider;

    private Provider<PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder> starredMessagesFragmentSubcomponentBuilderProvider;

    private Provider<UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder> userDetailsFragmentSubcomponentBuilderProvider;

    private Provider<ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder> chatDetailsFragmentSubcomponentBuilderProvider;

    private Provider<ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder> chatRoomFragmentSubcomponentBuilderProvider;

    private Provider<ChatRoomNavigator> provideChatRoomNavigatorProvider;

    private Provider<ChatRoomActivity> seedInstanceProvider;

    private Provider<LifecycleOwner> provideLifecycleOwnerProvider;

    private Provider<Job> provideJobProvider;

    private Provider<CancelStrategy> provideCancelStrategyProvider;

    private UserHelper_Factory userHelperProvider;

    private ChatRoomActivitySubcomponentImpl(ChatRoomActivitySubcomponentBuilder builder) {
      initialize(builder);

    }

    /**
     * Maps each fragment class to the provider of its injector factory. The expected size of 11
     * matches the eleven put calls. ImmutableMap.Builder.build() throws on a duplicate key, so a
     * fragment class can be registered only once. The raw Provider casts widen each concrete
     * builder provider to the map's value type.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(11).put(ChatRoomFragment.class, (Provider) chatRoomFragmentSubcomponentBuilderProvider).put(ChatDetailsFragment.class, (Provider) chatDetailsFragmentSubcomponentBuilderProvider).put(UserDetailsFragment.class, (Provider) userDetailsFragmentSubcomponentBuilderProvider).put(MembersFragment.class, (Provider) membersFragmentSubcomponentBuilderProvider).put(InviteUsersFragment.class, (Provider) inviteUsersFragmentSubcomponentBuilderProvider).put(MentionsFragment.class, (Provider) mentionsFragmentSubcomponentBuilderProvider).put(StarredMessagesFragment.class, (Provider) starredMessagesFragmentSubcomponentBuilderProvider).put(FavoriteMessagesFragment.class, (Provider) favoriteMessagesFragmentSubcomponentBuilderProvider).put(FilesFragment.class, (Provider) filesFragmentSubcomponentBuilderProvider).put(GroupDetailFragment.class, (Provider) groupDetailFragmentSubcomponentBuilderProvider).put(GroupManageFragment.class, (Provider) groupManageFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector is built on every call, over a freshly built map. A fragment
     * class that is missing from the map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Unscoped: every call builds a new UserHelper from the app-wide repositories and the
     * current-server interactor.
     */
    private UserHelper getUserHelper() {
      return new UserHelper(
          provideLocalRepositoryProvider.get(),
          getGetCurrentServerInteractor(),
          provideSettingsRepositoryProvider.get());
    }

    private void initialize(final ChatRoomActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injected gets its own subcomponent
      // rather than sharing one with other fragments.
      this.chatRoomFragmentSubcomponentBuilderProvider = new Provider<ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder>() {
        @Override
        public ChatRoomFragmentProvider_ProvideChatRoomFragment.ChatRoomFragmentSubcomponent.Builder get() {
          return new ChatRoomFragmentSubcomponentBuilder();
        }
      };
      this.chatDetailsFragmentSubcomponentBuilderProvider = new Provider<ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder>() {
        @Override
        public ChatDetailsFragmentProvider_ProvidesChatDetailsFragment.ChatDetailsFragmentSubcomponent.Builder get() {
          return new ChatDetailsFragmentSubcomponentBuilder();
        }
      };
      this.userDetailsFragmentSubcomponentBuilderProvider = new Provider<UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder>() {
        @Override
        public UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.Builder get() {
          return new UserDetailsFragmentSubcomponentBuilder();
        }
      };
      this.membersFragmentSubcomponentBuilderProvider = new Provider<MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder>() {
        @Override
        public MembersFragmentProvider_ProvideMembersFragment.MembersFragmentSubcomponent.Builder get() {
          return new MembersFragmentSubcomponentBuilder();
        }
      };
      this.inviteUsersFragmentSubcomponentBuilderProvider = new Provider<InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder>() {
        @Override
        public InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.Builder get() {
          return new InviteUsersFragmentSubcomponentBuilder();
        }
      };
      this.mentionsFragmentSubcomponentBuilderProvider = new Provider<MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder>() {
        @Override
        public MentionsFragmentProvider_ProvideMentionsFragment.MentionsFragmentSubcomponent.Builder get() {
          return new MentionsFragmentSubcomponentBuilder();
        }
      };
      this.starredMessagesFragmentSubcomponentBuilderProvider = new Provider<PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder>() {
        @Override
        public PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.Builder get() {
          return new StarredMessagesFragmentSubcomponentBuilder();
        }
      };
      this.favoriteMessagesFragmentSubcomponentBuilderProvider = new Provider<FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder>() {
        @Override
        public FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.Builder get() {
          return new FavoriteMessagesFragmentSubcomponentBuilder();
        }
      };
      this.filesFragmentSubcomponentBuilderProvider = new Provider<FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder>() {
        @Override
        public FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder get() {
          return new FilesFragmentSubcomponentBuilder();
        }
      };
      this.groupDetailFragmentSubcomponentBuilderProvider = new Provider<GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder>() {
        @Override
        public GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.Builder get() {
          return new GroupDetailFragmentSubcomponentBuilder();
        }
      };
      this.groupManageFragmentSubcomponentBuilderProvider = new Provider<GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder>() {
        @Override
        public GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.Builder get() {
          return new GroupManageFragmentSubcomponentBuilder();
        }
      };
      // Must precede the navigator, lifecycle owner and cancel strategy providers, because each of
      // them captures this field when created.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The navigator is cached per activity subcomponent and built from the activity instance.
      this.provideChatRoomNavigatorProvider = DoubleCheck.provider(ChatRoomModule_ProvideChatRoomNavigatorFactory.create(builder.chatRoomModule, seedInstanceProvider));
      this.provideLifecycleOwnerProvider = DoubleCheck.provider(ChatRoomModule_ProvideLifecycleOwnerFactory.create(builder.chatRoomModule, seedInstanceProvider));
      this.provideJobProvider = DoubleCheck.provider(ChatRoomModule_ProvideJobFactory.create(builder.chatRoomModule));
      // Depends on the lifecycle owner and job providers assigned just above. If those assignments
      // moved below this line, the factory would capture nulls.
      this.provideCancelStrategyProvider = DoubleCheck.provider(ChatRoomModule_ProvideCancelStrategyFactory.create(builder.chatRoomModule, provideLifecycleOwnerProvider, provideJobProvider));
      this.userHelperProvider = UserHelper_Factory.create(
          DaggerAppComponent.this.provideLocalRepositoryProvider,
          DaggerAppComponent.this.getCurrentServerInteractorProvider,
          DaggerAppComponent.this.provideSettingsRepositoryProvider);
    }

    @Override
    public void inject(ChatRoomActivity activity) {
      injectChatRoomActivity(activity);
    }
  }
}
