/*
 * Hands out the coroutine Job from RedPacketRecordActivityModule.provideJob(), calling the module
 * again for every get(). There is no caching in this class.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class RedPacketRecordActivityModule_ProvideJobFactory implements Factory<Job> {
  private final RedPacketRecordActivityModule module;

  public RedPacketRecordActivityModule_ProvideJobFactory(RedPacketRecordActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RedPacketRecordActivityModule module) {
    return proxyProvideJob(module);
  }

  /**
   * Keeps the module reference only. Nothing is provided until get() or provideInstance is called.
   */
  public static RedPacketRecordActivityModule_ProvideJobFactory create(
      RedPacketRecordActivityModule module) {
    return new RedPacketRecordActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(RedPacketRecordActivityModule instance) {
    // A null Job from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
