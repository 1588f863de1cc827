/*
 * Gives Dagger the coroutine Job from ScanResultActivityModule.provideJob(), asking the module
 * anew on each get(). Nothing is cached here.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ScanResultActivityModule_ProvideJobFactory implements Factory<Job> {
  private final ScanResultActivityModule module;

  public ScanResultActivityModule_ProvideJobFactory(ScanResultActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ScanResultActivityModule module) {
    return proxyProvideJob(module);
  }

  /**
   * Only captures the module. provideJob() runs later, from get() or provideInstance.
   */
  public static ScanResultActivityModule_ProvideJobFactory create(ScanResultActivityModule module) {
    return new ScanResultActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ScanResultActivityModule instance) {
    // A null Job causes checkNotNull to throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
