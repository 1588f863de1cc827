/*
 * Supplies the GroupedPush from the no-argument AppModule.provideGroupedPush; get() calls the
 * module each time and fails with a NullPointerException if it returns null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.push.GroupedPush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGroupedPushFactory implements Factory<GroupedPush> {
  private final AppModule module;

  public AppModule_ProvideGroupedPushFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupedPush get() {
    return provideInstance(module);
  }

  public static GroupedPush provideInstance(AppModule module) {
    return proxyProvideGroupedPush(module);
  }

  /**
   * Static alternative to the constructor; the module it stores is used on every get().
   */
  public static AppModule_ProvideGroupedPushFactory create(AppModule module) {
    return new AppModule_ProvideGroupedPushFactory(module);
  }

  public static GroupedPush proxyProvideGroupedPush(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGroupedPush(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
