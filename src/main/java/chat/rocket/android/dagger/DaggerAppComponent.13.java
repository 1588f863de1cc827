package chat.rocket.android.dagger;
import android.content.Context;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatroom.ui.ChatRoomActivity_MembersInjector;
import chat.rocket.android.chatroom.uimodel.UiModelMapper;
import chat.rocket.android.chatroom.uimodel.UiModelMapper_Factory;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentModule;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentProvider_ProvideGroupDetailFragment;
import chat.rocket.android.chatrooms.di.GroupManageFragmentModule;
import chat.rocket.android.chatrooms.di.GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.chatrooms.di.GroupManageFragmentProvider_ProvideGroupManageFragment;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;
import chat.rocket.android.chatrooms.ui.GroupDetailFragment;
import chat.rocket.android.chatrooms.ui.GroupDetailFragment_MembersInjector;
import chat.rocket.android.chatrooms.ui.GroupManageFragment;
import chat.rocket.android.chatrooms.ui.GroupManageFragment_MembersInjector;
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChatRoomActivity;
import chat.rocket.android.dagger.module.AppModule_ProvideDatabaseManagerFactory;
import chat.rocket.android.dagger.module.AppModule_ProvideMessageParserFactory;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentModule;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment;
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesPresenter;
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesView;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment_MembersInjector;
import chat.rocket.android.files.di.FilesFragmentModule;
import chat.rocket.android.files.di.FilesFragmentModule_ProvideFilesViewFactory;
import chat.rocket.android.files.di.FilesFragmentProvider_ProvideFilesFragment;
import chat.rocket.android.files.presentation.FilesPresenter;
import chat.rocket.android.files.presentation.FilesView;
import chat.rocket.android.files.ui.FilesFragment;
import chat.rocket.android.files.ui.FilesFragment_MembersInjector;
import chat.rocket.android.files.uimodel.FileUiModelMapper;
import chat.rocket.android.helper.MessageHelper_Factory;
import chat.rocket.android.helper.UserHelper_Factory;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor_Factory;
import chat.rocket.android.server.domain.GetSettingsInteractor_Factory;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment;
import chat.rocket.android.starredmessages.presentation.PinnedMessagesView;
import chat.rocket.android.starredmessages.presentation.StarredMessagesPresenter;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its providers are app-wide; the nested subcomponents read them directly through
 * DaggerAppComponent.this instead of copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;
  private AppModule_ProvideMessageParserFactory provideMessageParserProvider;
  private AppModule_ProvideDatabaseManagerFactory provideDatabaseManagerProvider;
  private Provider<TokenRepository> provideTokenRepositoryProvider;
  private GetCurrentServerInteractor_Factory getCurrentServerInteractorProvider;
  private GetSettingsInteractor_Factory getSettingsInteractorProvider;
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<CurrentLanguageRepository> provideCurrentLanguageRepositoryProvider;

  private Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;


  private Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  /**
   * Activity-level subcomponent. The fragment subcomponents nested in it share its cancel
   * strategy, navigator and user helper providers.
   */
  private final class ChatRoomActivitySubcomponentImpl
      implements ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent {
    private Provider<CancelStrategy> provideCancelStrategyProvider;
    private Provider<ChatRoomNavigator> provideChatRoomNavigatorProvider;
    private Provider<ChatRoomActivity> seedInstanceProvider;
    private UserHelper_Factory userHelperProvider;

    /**
     * Fills the activity's members in place and returns the same instance. The navigator provider
     * used here is also read by the group detail and group manage fragments.
     */
    private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
      ChatRoomActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ChatRoomActivity_MembersInjector.injectServerInteractor(
          instance, DaggerAppComponent.this.getGetCurrentServerInteractor());
      ChatRoomActivity_MembersInjector.injectNavigator(
          instance, provideChatRoomNavigatorProvider.get());
      ChatRoomActivity_MembersInjector.injectManagerFactory(
          instance, DaggerAppComponent.this.connectionManagerFactoryProvider.get());
      ChatRoomActivity_MembersInjector.injectUserHelper(instance, getUserHelper());
      return instance;
    }

    /**
     * An inner, non-static class. It can only exist inside a ChatRoomActivitySubcomponentImpl and
     * reads that activity's providers and the root component's providers through the outer this
     * references.
     */
    private final class FavoriteMessagesFragmentSubcomponentImpl
        implements FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
            .FavoriteMessagesFragmentSubcomponent {
      private MessageHelper_Factory messageHelperProvider;
      private Provider<FavoriteMessagesView> provideFavoriteMessagesViewProvider;
      private Provider<FavoriteMessagesFragment> seedInstanceProvider;
      private Provider<UiModelMapper> uiModelMapperProvider;
      private FavoriteMessagesFragmentSubcomponentImpl(
          FavoriteMessagesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Creates a new presenter on every call. The cancel strategy comes from the enclosing
       * ChatRoomActivity subcomponent rather than from this fragment's graph.
       */
      private FavoriteMessagesPresenter getFavoriteMessagesPresenter() {
        return new FavoriteMessagesPresenter(
            provideFavoriteMessagesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.getNamedString(),
             this.uiModelMapperProvider.get(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }

      private void initialize(final FavoriteMessagesFragmentSubcomponentBuilder builder) {
        // InstanceFactory always returns this exact fragment object; the null check in build()
        // ensures it is non-null.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // DoubleCheck memoizes, so every get() within this subcomponent returns the same view
        // object, built from the seeded fragment. It has to be assigned after
        // seedInstanceProvider, because the factory captures that provider when it is created.
        this.provideFavoriteMessagesViewProvider =
            DoubleCheck.provider(
                FavoriteMessagesFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                    builder.favoriteMessagesFragmentModule, this.seedInstanceProvider));
        // A plain factory, not memoized: each get() creates a new MessageHelper. Here it is only
        // read through the memoized uiModelMapperProvider, so in practice it is called once.
        this.messageHelperProvider =
          MessageHelper_Factory.create(
              DaggerAppComponent.this.getSettingsInteractorProvider,
              DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // This is built only after messageHelperProvider, which it captures. DoubleCheck means the
        // mapper is created once per fragment subcomponent.
        // StarredMessagesFragmentSubcomponentImpl builds its own mapper, so the two fragments
        // never share one.
        this.uiModelMapperProvider =
            DoubleCheck.provider(
                UiModelMapper_Factory.create(
                        DaggerAppComponent.this.provideContextProvider,
                        DaggerAppComponent.this.provideMessageParserProvider,
                        DaggerAppComponent.this.provideDatabaseManagerProvider,
                        this.messageHelperProvider,
                        ChatRoomActivitySubcomponentImpl.this.userHelperProvider,
                        DaggerAppComponent.this.provideTokenRepositoryProvider,
                        DaggerAppComponent.this.getCurrentServerInteractorProvider,
                        DaggerAppComponent.this.getSettingsInteractorProvider,
                        DaggerAppComponent.this.provideLocalRepositoryProvider,
                        DaggerAppComponent.this.connectionManagerFactoryProvider,
                        DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }

      @Override
      public void inject(FavoriteMessagesFragment fragment) {
        injectFavoriteMessagesFragment(fragment);
      }

      /**
       * Injects the presenter and the analytics manager, then returns the same instance that was
       * passed in.
       */
      private FavoriteMessagesFragment injectFavoriteMessagesFragment(
          FavoriteMessagesFragment instance) {
        FavoriteMessagesFragment_MembersInjector.injectPresenter(
            instance, getFavoriteMessagesPresenter());
        FavoriteMessagesFragment_MembersInjector.injectAnalyticsManager(
            instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    private final class FavoriteMessagesFragmentSubcomponentBuilder
        extends FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
            .FavoriteMessagesFragmentSubcomponent.Builder {
      private FavoriteMessagesFragmentModule favoriteMessagesFragmentModule;

      private FavoriteMessagesFragment seedInstance;

      @Override
      public FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment
              .FavoriteMessagesFragmentSubcomponent
          build() {
        // The module is optional for callers; a default instance is made when none was supplied.
        if (favoriteMessagesFragmentModule == null) {
          this.favoriteMessagesFragmentModule = new FavoriteMessagesFragmentModule();
        }
        // The fragment is mandatory. Calling build() without seedInstance fails here with
        // IllegalStateException, before any provider is created.
        if (seedInstance == null) {
          throw new IllegalStateException(
              FavoriteMessagesFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoriteMessagesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FavoriteMessagesFragment fragment) {
        // A null fragment is rejected with NullPointerException at seeding time, so build() only
        // ever sees null when seedInstance was never called.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class FilesFragmentSubcomponentImpl
        implements FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent {
      private Provider<FilesView> provideFilesViewProvider;
      private Provider<FilesFragment> seedInstanceProvider;

      private FilesFragmentSubcomponentImpl(FilesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Makes a new mapper on each call; getFilesPresenter calls this once per presenter.
       */
      private FileUiModelMapper getFileUiModelMapper() {
        return new FileUiModelMapper(
            DaggerAppComponent.this.getGetCurrentServerInteractor(),
            DaggerAppComponent.this.getGetSettingsInteractor(),
            DaggerAppComponent.this.provideTokenRepositoryProvider.get());
      }

      /**
       * Creates a new presenter on every call, so each injected FilesFragment gets its own
       * presenter.
       */
      private FilesPresenter getFilesPresenter() {
        return new FilesPresenter(
            provideFilesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.getNamedString(),
            FilesFragmentSubcomponentImpl.this.getFileUiModelMapper(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }

      private void initialize(final FilesFragmentSubcomponentBuilder builder) {
        // Must come before provideFilesViewProvider, which wraps this provider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFilesViewProvider =
            DoubleCheck.provider(
                FilesFragmentModule_ProvideFilesViewFactory.create(
                    builder.filesFragmentModule, this.seedInstanceProvider));
      }

      @Override
      public void inject(FilesFragment fragment) {
        injectFilesFragment(fragment);
      }

      private FilesFragment injectFilesFragment(FilesFragment instance) {
        FilesFragment_MembersInjector.injectPresenter(instance, getFilesPresenter());
        FilesFragment_MembersInjector.injectAnalyticsManager(
            instance, DaggerAppComponent.this.provideAnalyticsManagerProvider.get());
        return instance;
      }
    }

    private final class FilesFragmentSubcomponentBuilder
        extends FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.Builder {
      private FilesFragmentModule filesFragmentModule;

      private FilesFragment seedInstance;

      @Override
      public FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent build() {
        // The module defaults to a new instance when none was supplied.
        if (filesFragmentModule == null) {
          this.filesFragmentModule = new FilesFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(FilesFragment.class.getCanonicalName() + " must be set");
        }
        return new FilesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FilesFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class GroupDetailFragmentSubcomponentImpl
        implements GroupDetailFragmentProvider_ProvideGroupDetailFragment
            .GroupDetailFragmentSubcomponent {
      /**
       * This field is named after the favorite messages view but holds a GroupDetailContact.View
       * built from the seeded GroupDetailFragment.
       */
      private Provider<GroupDetailContact.View> provideFavoriteMessagesViewProvider;
      private Provider<GroupDetailFragment> seedInstanceProvider;

      private GroupDetailFragmentSubcomponentImpl(
              GroupDetailFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private GroupDetailPresent getGroupDetailPresent() {
        // The argument order here differs from the other presenters: the named string comes before
        // the database manager. It must match the GroupDetailPresent constructor, so do not copy
        // the order from FavoriteMessagesPresenter or FilesPresenter.
        return new GroupDetailPresent(
            provideFavoriteMessagesViewProvider.get(),
            ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
            DaggerAppComponent.this.getNamedString(),
            DaggerAppComponent.this.getDatabaseManager(),
            DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }

      private void initialize(final GroupDetailFragmentSubcomponentBuilder builder) {
        // Must be assigned before the view provider that captures it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFavoriteMessagesViewProvider =
            DoubleCheck.provider(
                GroupDetailFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                    builder.groupDetailFragmentModule, this.seedInstanceProvider));
      }

      @Override
      public void inject(GroupDetailFragment fragment) {
        injectGroupDetailFragment(fragment);
      }

      private GroupDetailFragment injectGroupDetailFragment(GroupDetailFragment instance) {
        GroupDetailFragment_MembersInjector.injectPresenter(
            instance, getGroupDetailPresent());
        // The navigator comes from the activity subcomponent, not from this fragment's module.
        GroupDetailFragment_MembersInjector.injectNavigator(
                instance, provideChatRoomNavigatorProvider.get());
        return instance;
      }
    }

    private final class GroupDetailFragmentSubcomponentBuilder
            extends GroupDetailFragmentProvider_ProvideGroupDetailFragment
            .GroupDetailFragmentSubcomponent.Builder {
      private GroupDetailFragmentModule groupDetailFragmentModule;

      private GroupDetailFragment seedInstance;

      @Override
      public GroupDetailFragmentProvider_ProvideGroupDetailFragment
              .GroupDetailFragmentSubcomponent
      build() {
        // The module defaults to a new instance when none was supplied.
        if (groupDetailFragmentModule == null) {
          this.groupDetailFragmentModule = new GroupDetailFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
              GroupDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new GroupDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GroupDetailFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class GroupManageFragmentSubcomponentImpl
            implements GroupManageFragmentProvider_ProvideGroupManageFragment
                    .GroupManageFragmentSubcomponent {
      /**
       * The field name is the same as in the group detail subcomponent, but this view is built
       * from the seeded GroupManageFragment.
       */
      private Provider<GroupDetailContact.View> provideFavoriteMessagesViewProvider;
      private Provider<GroupManageFragment> seedInstanceProvider;

      private GroupManageFragmentSubcomponentImpl(
              GroupManageFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private GroupDetailPresent getGroupDetailPresent() {
        // Same argument order as in GroupDetailFragmentSubcomponentImpl, with the named string
        // before the database manager. GroupManageFragment receives a GroupDetailPresent too, so
        // both subcomponents must stay in step with that one constructor.
        return new GroupDetailPresent(
                provideFavoriteMessagesViewProvider.get(),
                ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
                DaggerAppComponent.this.getNamedString(),
                DaggerAppComponent.this.getDatabaseManager(),
                DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
      }

      private void initialize(final GroupManageFragmentSubcomponentBuilder builder) {
        // Must be assigned before the view provider that captures it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.provideFavoriteMessagesViewProvider =
                DoubleCheck.provider(
                        GroupManageFragmentModule_ProvideFavoriteMessagesViewFactory.create(
                                builder.groupManageFragmentModule, this.seedInstanceProvider));
      }

      @Override
      public void inject(GroupManageFragment fragment) {
        injectGroupManageFragment(fragment);
      }

      private GroupManageFragment injectGroupManageFragment(GroupManageFragment instance) {
        GroupManageFragment_MembersInjector.injectPresenter(
                instance, getGroupDetailPresent());
        GroupManageFragment_MembersInjector.injectNavigator(
                instance, provideChatRoomNavigatorProvider.get());
        return instance;
      }
    }

    private final class GroupManageFragmentSubcomponentBuilder
            extends GroupManageFragmentProvider_ProvideGroupManageFragment
            .GroupManageFragmentSubcomponent.Builder {
      private GroupManageFragmentModule groupManageFragmentModule;

      private GroupManageFragment seedInstance;

      @Override
      public GroupManageFragmentProvider_ProvideGroupManageFragment
              .GroupManageFragmentSubcomponent
      build() {
        // The module defaults to a new instance when none was supplied.
        if (groupManageFragmentModule == null) {
          this.groupManageFragmentModule = new GroupManageFragmentModule();
        }
        // The fragment is mandatory; building without it throws IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(
                  GroupManageFragment.class.getCanonicalName() + " must be set");
        }
        return new GroupManageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GroupManageFragment fragment) {
        // A null fragment is rejected here with NullPointerException.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class StarredMessagesFragmentSubcomponentImpl
        implements PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment
            .StarredMessagesFragmentSubcomponent {
      private MessageHelper_Factory messageHelperProvider;
      private Provider<PinnedMessagesView> providePinnedMessagesViewProvider;
      private Provider<StarredMessagesFragment> seedInstanceProvider;
      private Provider<UiModelMapper> uiModelMapperProvider;
      private StarredMessagesFragmentSubcomponentImpl(
          StarredMessagesFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private StarredMessagesPresenter getStarredMessagesPresenter() {
          return new StarredMessagesPresenter(
              providePinnedMessagesViewProvider.get(),
              ChatRoomActivitySubcomponentImpl.this.provideCancelStrategyProvider.get(),
              DaggerAppComponent.this.getDatabaseManager(),
              DaggerAppComponent.this.getNamedString(),
              this.uiModelMapperProvider.get(),
              DaggerAppComponent.this.rocketChatClientFactoryProvider.get());
        }

      private void initialize(final StarredMessagesFragmentSubcomponentBuilder builder) {
        // Must be assigned before providePinnedMessagesViewProvider, which wraps it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        this.providePinnedMessagesViewProvider =
            DoubleCheck.provider(
                PinnedMessagesFragmentModule_ProvidePinnedMessagesViewFactory.create(
                    builder.pinnedMessagesFragmentModule, this.seedInstanceProvider));
        // A new MessageHelper is made on each get(); the memoized mapper below calls it once.
        this.messageHelperProvider =
            MessageHelper_Factory.create(
                DaggerAppComponent.this.getSettingsInteractorProvider,
                DaggerAppComponent.this.getCurrentServerInteractorProvider);
        // Memoized per subcomponent and separate from the mapper in
        // FavoriteMessagesFragmentSubcomponentImpl. It must be assigned after
        // messageHelperProvider, which it captures.
        this.uiModelMapperProvider =
            DoubleCheck.provider(
                UiModelMapper_Factory.create(
                        DaggerAppComponent.this.provideContextProvider,
                        DaggerAppComponent.this.provideMessageParserProvider,
                        DaggerAppComponent.this.provideDatabaseManagerProvider,
                        this.messageHelperProvider,
                        ChatRoomActivitySubcomponentImpl.this.userHelperProvider,
                        DaggerAppComponent.this.provideTokenRepositoryProvider,
                        DaggerAppComponent.this.getCurrentServerInteractorProvider,
                        DaggerAppComponent.this.getSettingsInteractorProvider,
                        DaggerAppComponent.this.provideLocalRepositoryProvider,
                        DaggerAppComponent.this.connectionManagerFactoryProvider,
                        DaggerAppComponent.this.provideCurrentLanguageRepositoryProvider));
      }

      @Override
      public void inject(StarredMessagesFragment fragment) {
        injectStarredMessagesFragment(fragment);
      }
    }

  }
}
