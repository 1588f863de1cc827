/*
 * Supplies the Dagger graph with objects that live for the whole graph and with a few that are
 * built anew on each injection. The preference-backed repositories share one default preferences
 * file, and settings and permissions reach it through LocalRepository. Most of these repositories
 * also take the shared Moshi. The single OkHttpClient carries the logging and basic-auth
 * interceptors and also feeds the image pipeline. The current server url, the database manager and
 * the message repository are unscoped, so each injection reads the current server again and asks
 * the factory for that server's database.
 */
package chat.rocket.android.dagger.module

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.AnswersAnalytics
import chat.rocket.android.analytics.GoogleAnalyticsForFirebase
import chat.rocket.android.chatroom.service.MessageService
import chat.rocket.android.dagger.qualifier.ForAuthentication
import chat.rocket.android.dagger.qualifier.ForMessages
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.push.GroupedPush
import chat.rocket.android.push.PushManager
import chat.rocket.android.server.domain.AccountsRepository
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor
import chat.rocket.android.server.domain.AnalyticsTrackingRepository
import chat.rocket.android.server.domain.BasicAuthRepository
import chat.rocket.android.server.domain.CurrentServerRepository
import chat.rocket.android.server.domain.GetAccountInteractor
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetBasicAuthInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.JobSchedulerInteractor
import chat.rocket.android.server.domain.MessagesRepository
import chat.rocket.android.server.domain.PermissionsRepository
import chat.rocket.android.server.domain.SaveBasicAuthInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.SortingAndGroupingRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.UsersRepository
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository
import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.android.server.infrastructure.JobSchedulerInteractorImpl
import chat.rocket.android.server.infrastructure.MemoryUsersRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesAccountsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesAnalyticsTrackingRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesBasicAuthRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSortingAndGroupingRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.util.BasicAuthenticatorInterceptor
import chat.rocket.android.util.HttpLoggingInterceptor
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.buildMoshi
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import ru.noties.markwon.SpannableConfiguration
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The application-wide bindings: preferences and the repositories kept in them, the HTTP client
 * and Moshi, the image pipeline, the current server and its database, analytics, notifications
 * and the job that sends the messages written while offline.
 */
@Module
class AppModule {

    /**
     * Binds the Application as the plain Context, so anything injecting Context from this module
     * receives the application object.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Application): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The messages kept per room (drafts, unsent messages), apart from the other settings. */
    @Provides
    @ForMessages
    fun provideMessagesSharedPreferences(context: Application): SharedPreferences =
        context.getSharedPreferences(MESSAGES_PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideCurrentServerRepository(prefs: SharedPreferences): CurrentServerRepository =
        SharedPreferencesCurrentServerRepository(prefs)

    /** The server being logged in to, kept apart until the log-in succeeds. */
    @Provides
    @ForAuthentication
    fun provideConnectingServerRepository(prefs: SharedPreferences): CurrentServerRepository =
        SharedPreferencesCurrentServerRepository(
            prefs, SharedPreferencesCurrentServerRepository.CONNECTING_SERVER_KEY
        )

    /** The url of the server the user is logged in to; null before the first log-in. */
    @Provides
    @Named("currentServer")
    fun provideCurrentServer(currentServerInteractor: GetCurrentServerInteractor): String? =
        currentServerInteractor.get()

    /**
     * A single instance, added first to the shared OkHttpClient below.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()

    /**
     * Built from the interactors that read and save basic-auth credentials. As a singleton, the
     * same interceptor instance serves every request of the shared client.
     */
    @Provides
    @Singleton
    fun provideBasicAuthenticatorInterceptor(
        getBasicAuthInteractor: GetBasicAuthInteractor,
        saveBasicAuthInteractor: SaveBasicAuthInteractor
    ): BasicAuthenticatorInterceptor =
        BasicAuthenticatorInterceptor(getBasicAuthInteractor, saveBasicAuthInteractor)

    /**
     * Application interceptors run in the order they are added. The logger is therefore called
     * first, wraps the basic-auth interceptor, and sees the response after it. Timeouts are 15 s
     * to connect and 20 s for reads and 15 s for writes. The image pipeline reuses this client, so
     * image downloads get the same interceptors and limits.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        logger: HttpLoggingInterceptor,
        basicAuthenticator: BasicAuthenticatorInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(logger)
        .addInterceptor(basicAuthenticator)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Routes the client library's debug, info and warn calls to Timber at the matching level.
     * These three are the only members overridden here.
     */
    @Provides
    @Singleton
    fun providePlatformLogger(): PlatformLogger = object : PlatformLogger {
        override fun debug(s: String) = Timber.d(s)

        override fun info(s: String) = Timber.i(s)

        override fun warn(s: String) = Timber.w(s)
    }

    /**
     * The client library's Moshi (its model adapters, ISO-8601 dates, room and message types), so
     * that what the app stores reads back the way the server sent it.
     */
    @Provides
    @Singleton
    fun provideMoshi(
        @Suppress("UNUSED_PARAMETER") logger: PlatformLogger,
        @Suppress("UNUSED_PARAMETER") currentServerInteractor: GetCurrentServerInteractor
    ): Moshi = buildMoshi()

    /**
     * The token, basic-auth, local and accounts repositories each receive the default preferences
     * together with the one singleton Moshi.
     */
    @Provides
    @Singleton
    fun provideTokenRepository(prefs: SharedPreferences, moshi: Moshi): TokenRepository =
        SharedPreferencesTokenRepository(prefs, moshi)

    @Provides
    @Singleton
    fun provideBasicAuthRepository(
        preferences: SharedPreferences,
        moshi: Moshi
    ): BasicAuthRepository =
        SharedPreferencesBasicAuthRepository(preferences, moshi)

    /**
     * Settings and permissions are built on this repository rather than on SharedPreferences
     * directly. They reach the same default file one layer further down.
     */
    @Provides
    @Singleton
    fun provideLocalRepository(prefs: SharedPreferences, moshi: Moshi): LocalRepository =
        SharedPreferencesLocalRepository(prefs, moshi)

    @Provides
    @Singleton
    fun provideSettingsRepository(localRepository: LocalRepository): SettingsRepository =
        SharedPreferencesSettingsRepository(localRepository)

    @Provides
    @Singleton
    fun providePermissionsRepository(
        localRepository: LocalRepository,
        moshi: Moshi
    ): PermissionsRepository = SharedPreferencesPermissionsRepository(localRepository, moshi)

    @Provides
    @Singleton
    fun provideAccountsRepository(
        preferences: SharedPreferences,
        moshi: Moshi
    ): AccountsRepository =
        SharedPreferencesAccountsRepository(preferences, moshi)

    /**
     * The language, sorting-and-grouping and analytics-tracking repositories take only the
     * preferences, without Moshi.
     */
    @Provides
    @Singleton
    fun provideCurrentLanguageRepository(prefs: SharedPreferences): CurrentLanguageRepository =
        SharedPreferencesLanguageRepository(prefs)

    @Provides
    @Singleton
    fun provideSortingAndGroupingRepository(
        prefs: SharedPreferences
    ): SortingAndGroupingRepository =
        SharedPreferencesSortingAndGroupingRepository(prefs)

    @Provides
    @Singleton
    fun provideAnalyticsTrackingRepository(prefs: SharedPreferences): AnalyticsTrackingRepository =
        SharedPreferencesAnalyticsTrackingRepository(prefs)

    /**
     * The only repository in this module that is built on neither preferences nor the database. As
     * a singleton, every injector shares the one instance.
     */
    @Provides
    @Singleton
    fun provideUserRepository(): UsersRepository = MemoryUsersRepository()

    /** The database of the current server: one per server, kept by the factory. */
    @Provides
    fun provideDatabaseManager(
        factory: DatabaseManagerFactory,
        @Named("currentServer") currentServer: String?
    ): DatabaseManager = factory.create(requireCurrentServer(currentServer))

    /**
     * Unscoped, like the database manager and the current-server url it depends on. Each injection
     * builds a new repository over the database of the server that is current at that moment. The
     * mapper is handed the same DatabaseManager as the repository.
     */
    @Provides
    fun provideMessageRepository(databaseManager: DatabaseManager): MessagesRepository =
        DatabaseMessagesRepository(databaseManager, DatabaseMessageMapper(databaseManager))

    /**
     * Builds the image pipeline on the shared OkHttpClient, so image downloads go through its
     * interceptors and timeouts. Downsampling of decoded images is switched on.
     */
    @Provides
    @Singleton
    fun provideImagePipelineConfig(
        context: Context,
        okHttpClient: OkHttpClient
    ): ImagePipelineConfig =
        OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
            .setDownsampleEnabled(true)
            .build()

    /**
     * Default Drawee settings, built once; nothing is customised.
     */
    @Provides
    @Singleton
    fun provideDraweeConfig(): DraweeConfig = DraweeConfig.newBuilder().build()

    /** How message text is rendered as markdown. */
    @Provides
    @Singleton
    fun provideConfiguration(context: Application): SpannableConfiguration =
        SpannableConfiguration.builder(context).build()

    /**
     * Unscoped, so each injection gets a new parser. It is built on the singleton markdown
     * configuration and the current-server and settings interactors.
     */
    @Provides
    fun provideMessageParser(
        context: Application,
        configuration: SpannableConfiguration,
        serverInteractor: GetCurrentServerInteractor,
        settingsInteractor: GetSettingsInteractor
    ): MessageParser = MessageParser(context, configuration, serverInteractor, settingsInteractor)

    @Provides
    @Singleton
    fun provideDynamicLinkForFirebase(context: Application): DynamicLinksForFirebase =
        DynamicLinksForFirebase(context)

    @Provides
    @Singleton
    fun provideAnswersAnalytics(): AnswersAnalytics = AnswersAnalytics()

    @Provides
    @Singleton
    fun provideGoogleAnalyticsForFirebase(context: Application): GoogleAnalyticsForFirebase =
        GoogleAnalyticsForFirebase(context)

    /**
     * Events always go to the log; they reach the analytics back ends only while the user allows
     * analytics tracking (asked when the manager is built: the setting takes effect at the next
     * start).
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        analyticsTrackingInteractor: AnalyticsTrackingInteractor,
        @Suppress("UNUSED_PARAMETER") getCurrentServerInteractor: GetCurrentServerInteractor,
        @Suppress("UNUSED_PARAMETER") getAccountsInteractor: GetAccountsInteractor,
        answersAnalytics: AnswersAnalytics,
        googleAnalyticsForFirebase: GoogleAnalyticsForFirebase
    ): AnalyticsManager = AnalyticsManager(
        if (analyticsTrackingInteractor.get()) {
            // When tracking is allowed, both back ends are used, in this order.
            listOf(answersAnalytics, googleAnalyticsForFirebase)
        } else {
            // With tracking off, the manager is still built and injected, just with no back ends
            // to forward to.
            emptyList()
        }
    )

    /**
     * One GroupedPush for the graph; the same instance is handed to PushManager below.
     */
    @Provides
    @Singleton
    fun provideGroupedPush(): GroupedPush = GroupedPush()

    /**
     * The non-null cast makes injection fail at this point if the system service comes back null.
     */
    @Provides
    fun provideNotificationManager(context: Application): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Singleton, so all push handling shares one manager, built with the single GroupedPush, the
     * shared Moshi and the system NotificationManager.
     */
    @Provides
    @Singleton
    fun providePushManager(
        context: Application,
        groupedPushNotifications: GroupedPush,
        manager: NotificationManager,
        moshi: Moshi,
        getAccountInteractor: GetAccountInteractor,
        getSettingsInteractor: GetSettingsInteractor
    ): PushManager = PushManager(
        context,
        groupedPushNotifications,
        manager,
        moshi,
        getAccountInteractor,
        getSettingsInteractor
    )

    /**
     * As with the notification manager, the non-null cast fails here if the system service is
     * null.
     */
    @Provides
    fun provideJobScheduler(context: Application): JobScheduler =
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    /** Runs [MessageService] once a network is available, to send what was written offline. */
    @Provides
    fun provideSendMessageJob(context: Application): JobInfo =
        JobInfo.Builder(SEND_MESSAGE_JOB_ID, ComponentName(context, MessageService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()

    /**
     * Each injection pairs the system scheduler with a new JobInfo for the same fixed job id.
     */
    @Provides
    fun provideJobSchedulerInteractor(
        jobScheduler: JobScheduler,
        jobInfo: JobInfo
    ): JobSchedulerInteractor = JobSchedulerInteractorImpl(jobScheduler, jobInfo)

    companion object {
        // Name of the default preferences file. Values already stored stay under this name, so
        // changing it leaves earlier values unread.
        const val PREFERENCES_NAME = "rocket.chat"
        // Separate file behind the @ForMessages preferences, so message data never mixes with the
        // keys of the default file.
        const val MESSAGES_PREFERENCES_NAME = "messages"
        // Fixed id of the offline-send job. If a job with this id is scheduled while one is still
        // pending, JobScheduler replaces the pending job instead of queueing a second one.
        const val SEND_MESSAGE_JOB_ID = 1
    }
}
