/*
 * Hands out the coroutine Job from the module's provideJob, which takes no arguments. get passes
 * through provideInstance to proxyProvideJob. That last step rejects a null Job with a
 * NullPointerException, and each call asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class MainSearchActivityModule_ProvideJobFactory implements Factory<Job> {
  private final MainSearchActivityModule module;

  public MainSearchActivityModule_ProvideJobFactory(MainSearchActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(MainSearchActivityModule module) {
    return proxyProvideJob(module);
  }

  public static MainSearchActivityModule_ProvideJobFactory create(
      MainSearchActivityModule module) {
    return new MainSearchActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(MainSearchActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
