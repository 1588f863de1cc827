/*
 * Supplies a kotlinx coroutines Job by calling provideJob on the stored MyStarsActivityModule,
 * passing through get, provideInstance and proxyProvideJob in turn. No providers are needed
 * because provideJob takes no arguments.
 */
package chat.rocket.android.starredmessages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class MyStarsActivityModule_ProvideJobFactory implements Factory<Job> {
  private final MyStarsActivityModule module;

  public MyStarsActivityModule_ProvideJobFactory(MyStarsActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(MyStarsActivityModule module) {
    return proxyProvideJob(module);
  }

  public static MyStarsActivityModule_ProvideJobFactory create(MyStarsActivityModule module) {
    return new MyStarsActivityModule_ProvideJobFactory(module);
  }

  /**
   * A null Job from the module causes a NullPointerException here instead of being returned.
   */
  public static Job proxyProvideJob(MyStarsActivityModule module) {
    return Preconditions.checkNotNull(module.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
