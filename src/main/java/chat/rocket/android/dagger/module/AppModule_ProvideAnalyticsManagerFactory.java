/*
 * Builds the AnalyticsManager binding from AppModule.provideAnalyticsManager. The factory keeps
 * the module and five providers. get() resolves every one of them in parameter order and only then
 * lets the module choose the back ends. Because this resolution happens before the module reads
 * the tracking flag, both analytics objects are obtained even when tracking is off and the manager
 * ends up with an empty list.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.analytics.AnswersAnalytics;
import chat.rocket.android.analytics.GoogleAnalyticsForFirebase;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  /**
   * The module asks this interactor whether tracking is allowed, once per manager it builds.
   */
  private final Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider;

  /**
   * Resolved on each get() and passed on to the module together with the accounts interactor
   * below.
   */
  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  private final Provider<GetAccountsInteractor> getAccountsInteractorProvider;

  /**
   * Both back-end providers are resolved on every get(), whatever the tracking flag says.
   */
  private final Provider<AnswersAnalytics> answersAnalyticsProvider;

  private final Provider<GoogleAnalyticsForFirebase> googleAnalyticsForFirebaseProvider;

  public AppModule_ProvideAnalyticsManagerFactory(
      AppModule module,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<AnswersAnalytics> answersAnalyticsProvider,
      Provider<GoogleAnalyticsForFirebase> googleAnalyticsForFirebaseProvider) {
    this.module = module;
    this.analyticsTrackingInteractorProvider = analyticsTrackingInteractorProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.getAccountsInteractorProvider = getAccountsInteractorProvider;
    this.answersAnalyticsProvider = answersAnalyticsProvider;
    this.googleAnalyticsForFirebaseProvider = googleAnalyticsForFirebaseProvider;
  }

  /**
   * Delegates to the static path with the stored module and providers; each call ends in a new
   * AnalyticsManager.
   */
  @Override
  public AnalyticsManager get() {
    return provideInstance(
        module,
        analyticsTrackingInteractorProvider,
        getCurrentServerInteractorProvider,
        getAccountsInteractorProvider,
        answersAnalyticsProvider,
        googleAnalyticsForFirebaseProvider);
  }

  /**
   * Worked case with tracking off: all five get() calls still run, the module reads false, and it
   * returns AnalyticsManager(emptyList()). With tracking on, the same calls give a manager over
   * answers and Firebase analytics, in that order.
   */
  public static AnalyticsManager provideInstance(
      AppModule module,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<AnswersAnalytics> answersAnalyticsProvider,
      Provider<GoogleAnalyticsForFirebase> googleAnalyticsForFirebaseProvider) {
    return proxyProvideAnalyticsManager(
        module,
        analyticsTrackingInteractorProvider.get(),
        getCurrentServerInteractorProvider.get(),
        getAccountsInteractorProvider.get(),
        answersAnalyticsProvider.get(),
        googleAnalyticsForFirebaseProvider.get());
  }

  /**
   * Static entry that wraps the given module and providers without resolving any of them;
   * resolution waits until get().
   */
  public static AppModule_ProvideAnalyticsManagerFactory create(
      AppModule module,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<AnswersAnalytics> answersAnalyticsProvider,
      Provider<GoogleAnalyticsForFirebase> googleAnalyticsForFirebaseProvider) {
    return new AppModule_ProvideAnalyticsManagerFactory(
        module,
        analyticsTrackingInteractorProvider,
        getCurrentServerInteractorProvider,
        getAccountsInteractorProvider,
        answersAnalyticsProvider,
        googleAnalyticsForFirebaseProvider);
  }

  /**
   * Also callable directly by code that already holds the five resolved values and needs no
   * providers.
   */
  public static AnalyticsManager proxyProvideAnalyticsManager(
      AppModule instance,
      AnalyticsTrackingInteractor analyticsTrackingInteractor,
      GetCurrentServerInteractor getCurrentServerInteractor,
      GetAccountsInteractor getAccountsInteractor,
      AnswersAnalytics answersAnalytics,
      GoogleAnalyticsForFirebase googleAnalyticsForFirebase) {
    // A null manager from the module becomes a NullPointerException with this message instead of
    // reaching the graph.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(analyticsTrackingInteractor, getCurrentServerInteractor, getAccountsInteractor, answersAnalytics, googleAnalyticsForFirebase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
