/*
 * Supplies a coroutine Job to the Dagger graph by calling
 * GroupRedPacketDetailsActivityModule.provideJob each time get runs. The module is its only
 * dependency.
 */
package chat.rocket.android.chatroom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class GroupRedPacketDetailsActivityModule_ProvideJobFactory implements Factory<Job> {
  private final GroupRedPacketDetailsActivityModule module;

  public GroupRedPacketDetailsActivityModule_ProvideJobFactory(
      GroupRedPacketDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(GroupRedPacketDetailsActivityModule module) {
    return proxyProvideJob(module);
  }

  public static GroupRedPacketDetailsActivityModule_ProvideJobFactory create(
      GroupRedPacketDetailsActivityModule module) {
    return new GroupRedPacketDetailsActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(GroupRedPacketDetailsActivityModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing out a null Job.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
