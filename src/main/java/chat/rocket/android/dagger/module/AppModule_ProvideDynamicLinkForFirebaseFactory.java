/*
 * Supplies DynamicLinksForFirebase by handing the Application from contextProvider to
 * AppModule.provideDynamicLinkForFirebase. get() delegates to provideInstance, which resolves the
 * Application at call time. The static proxy performs the module call and the null check, so the
 * static methods can also be used without an instance of this factory.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;

import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDynamicLinkForFirebaseFactory implements Factory<DynamicLinksForFirebase> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideDynamicLinkForFirebaseFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicLinksForFirebase get() {
    return provideInstance(module, contextProvider);
  }

  public static DynamicLinksForFirebase provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    return proxyProvideDynamicLinkForFirebase(module, contextProvider.get());
  }

  public static AppModule_ProvideDynamicLinkForFirebaseFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideDynamicLinkForFirebaseFactory(module, contextProvider);
  }

  public static DynamicLinksForFirebase proxyProvideDynamicLinkForFirebase(
      AppModule instance,
      Application context) {
    // Throws a NullPointerException with the message below if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideDynamicLinkForFirebase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
