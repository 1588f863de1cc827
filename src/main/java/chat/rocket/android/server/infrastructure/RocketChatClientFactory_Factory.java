/*
 * Supplies RocketChatClientFactory instances to Dagger from providers of an OkHttpClient, a
 * TokenRepository and a PlatformLogger. The providers themselves are kept, and get() asks each for
 * a value at call time before passing the values through provideInstance to the constructor.
 * create() wraps providers into this object, while newRocketChatClientFactory() builds from values
 * already at hand. Each result keeps its own client cache, so two instances from here hand out
 * separate clients for the same url.
 */
package chat.rocket.android.server.infrastructure;

import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.common.util.PlatformLogger;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RocketChatClientFactory from its dependencies. Each get() builds a new one.
 */
public final class RocketChatClientFactory_Factory implements Factory<RocketChatClientFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TokenRepository> repositoryProvider;

  private final Provider<PlatformLogger> loggerProvider;

  public RocketChatClientFactory_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenRepository> repositoryProvider,
      Provider<PlatformLogger> loggerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Values are resolved here rather than in the constructor, so a provider that returns a new
   * object on each call gives each factory its own.
   */
  @Override
  public RocketChatClientFactory get() {
    return provideInstance(okHttpClientProvider, repositoryProvider, loggerProvider);
  }

  public static RocketChatClientFactory provideInstance(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenRepository> repositoryProvider,
      Provider<PlatformLogger> loggerProvider) {
    // Providers are called in constructor order: HTTP client, token repository, logger.
    return new RocketChatClientFactory(okHttpClientProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  public static RocketChatClientFactory_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenRepository> repositoryProvider,
      Provider<PlatformLogger> loggerProvider) {
    return new RocketChatClientFactory_Factory(okHttpClientProvider, repositoryProvider, loggerProvider);
  }

  public static RocketChatClientFactory newRocketChatClientFactory(
      OkHttpClient okHttpClient,
      TokenRepository repository,
      PlatformLogger logger) {
    return new RocketChatClientFactory(okHttpClient, repository, logger);
  }
}
