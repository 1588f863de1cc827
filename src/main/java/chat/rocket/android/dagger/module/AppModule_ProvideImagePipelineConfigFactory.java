/*
 * Builds the ImagePipelineConfig by passing a Context and an OkHttpClient to
 * AppModule.provideImagePipelineConfig. Both dependencies stay behind providers until get() runs.
 * provideInstance then resolves the Context first and the OkHttpClient second, since Java
 * evaluates arguments left to right, and the proxy calls the module and null-checks its result.
 */
package chat.rocket.android.dagger.module;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideImagePipelineConfigFactory implements Factory<ImagePipelineConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * The client is taken from this provider rather than built here, so the pipeline gets whatever
   * OkHttpClient the graph binds.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideImagePipelineConfigFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImagePipelineConfig get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  public static ImagePipelineConfig provideInstance(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideImagePipelineConfig(
        module,
        contextProvider.get(),
        okHttpClientProvider.get());
  }

  public static AppModule_ProvideImagePipelineConfigFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideImagePipelineConfigFactory(
        module,
        contextProvider,
        okHttpClientProvider);
  }

  public static ImagePipelineConfig proxyProvideImagePipelineConfig(
      AppModule instance,
      Context context,
      OkHttpClient okHttpClient) {
    // A null config from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideImagePipelineConfig(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
