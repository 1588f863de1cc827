/*
 * Yields the coroutine Job from GroupDetailModule.provideJob, with get, provideInstance and
 * proxyProvideJob forming one chain. Only the module is held, so each get calls it again.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class GroupDetailModule_ProvideJobFactory implements Factory<Job> {
  private final GroupDetailModule module;

  public GroupDetailModule_ProvideJobFactory(GroupDetailModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(GroupDetailModule module) {
    return proxyProvideJob(module);
  }

  public static GroupDetailModule_ProvideJobFactory create(GroupDetailModule module) {
    return new GroupDetailModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(GroupDetailModule instance) {
    // A null result from provideJob throws here with the given message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
