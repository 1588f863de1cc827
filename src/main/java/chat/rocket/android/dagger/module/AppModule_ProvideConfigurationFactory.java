/*
 * Supplies the SpannableConfiguration by taking the Application from its provider, passing it to
 * AppModule.provideConfiguration and returning the result. A null result fails fast instead of
 * being returned. No instance is cached here, so each get() runs the module method again.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.noties.markwon.SpannableConfiguration;

public final class AppModule_ProvideConfigurationFactory implements Factory<SpannableConfiguration> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideConfigurationFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpannableConfiguration get() {
    return provideInstance(module, contextProvider);
  }

  public static SpannableConfiguration provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    // The Application is pulled from its provider only now, on each call, rather than captured
    // when the factory is built.
    return proxyProvideConfiguration(module, contextProvider.get());
  }

  public static AppModule_ProvideConfigurationFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideConfigurationFactory(module, contextProvider);
  }

  public static SpannableConfiguration proxyProvideConfiguration(
      AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideConfiguration(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
