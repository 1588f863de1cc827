/*
 * Supplies the DraweeConfig from AppModule.provideDraweeConfig, which takes no dependencies. The
 * factory therefore holds only the module, and get() simply calls it and rejects a null result.
 */
package chat.rocket.android.dagger.module;

import com.facebook.drawee.backends.pipeline.DraweeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDraweeConfigFactory implements Factory<DraweeConfig> {
  private final AppModule module;

  public AppModule_ProvideDraweeConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DraweeConfig get() {
    return provideInstance(module);
  }

  public static DraweeConfig provideInstance(AppModule module) {
    return proxyProvideDraweeConfig(module);
  }

  public static AppModule_ProvideDraweeConfigFactory create(AppModule module) {
    return new AppModule_ProvideDraweeConfigFactory(module);
  }

  public static DraweeConfig proxyProvideDraweeConfig(AppModule instance) {
    // A null config throws a NullPointerException here rather than reaching any consumer.
    return Preconditions.checkNotNull(
        instance.provideDraweeConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
