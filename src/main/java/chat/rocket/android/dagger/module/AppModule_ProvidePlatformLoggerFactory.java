/*
 * Supplies a PlatformLogger by calling AppModule's providePlatformLogger, which takes no
 * arguments, and fails with a NullPointerException if that returns null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.common.util.PlatformLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePlatformLoggerFactory implements Factory<PlatformLogger> {
  private final AppModule module;

  public AppModule_ProvidePlatformLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PlatformLogger get() {
    return provideInstance(module);
  }

  /**
   * With no dependencies to resolve, provideInstance only forwards to the proxy method, and each
   * call reaches the module afresh.
   */
  public static PlatformLogger provideInstance(AppModule module) {
    return proxyProvidePlatformLogger(module);
  }

  public static AppModule_ProvidePlatformLoggerFactory create(AppModule module) {
    return new AppModule_ProvidePlatformLoggerFactory(module);
  }

  public static PlatformLogger proxyProvidePlatformLogger(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlatformLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
