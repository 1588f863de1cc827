/*
 * Yields the coroutine Job from GroupQrCodeActivityModule.provideJob, with get, provideInstance
 * and proxyProvideJob forming one chain. The factory holds only the module, so each get call asks
 * the module again.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class GroupQrCodeActivityModule_ProvideJobFactory implements Factory<Job> {
  private final GroupQrCodeActivityModule module;

  public GroupQrCodeActivityModule_ProvideJobFactory(GroupQrCodeActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(GroupQrCodeActivityModule module) {
    return proxyProvideJob(module);
  }

  public static GroupQrCodeActivityModule_ProvideJobFactory create(
      GroupQrCodeActivityModule module) {
    return new GroupQrCodeActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(GroupQrCodeActivityModule instance) {
    // A null Job from the module throws here with the given message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
