/*
 * Supplies a coroutine Job to the Dagger graph by calling RedPacketActivityModule.provideJob on
 * each get. The module is the factory's only dependency.
 */
package chat.rocket.android.chatroom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class RedPacketActivityModule_ProvideJobFactory implements Factory<Job> {
  private final RedPacketActivityModule module;

  public RedPacketActivityModule_ProvideJobFactory(RedPacketActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RedPacketActivityModule module) {
    return proxyProvideJob(module);
  }

  public static RedPacketActivityModule_ProvideJobFactory create(RedPacketActivityModule module) {
    return new RedPacketActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(RedPacketActivityModule instance) {
    // checkNotNull turns a null Job from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
