/*
 * Supplies a coroutine Job from CameraVideoActivityModule.provideJob, going from get through
 * provideInstance to proxyProvideJob. proxyProvideJob throws a NullPointerException if the module
 * returns null. The module reference is the only state, so each get calls provideJob again.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class CameraVideoActivityModule_ProvideJobFactory implements Factory<Job> {
  private final CameraVideoActivityModule module;

  public CameraVideoActivityModule_ProvideJobFactory(CameraVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(CameraVideoActivityModule module) {
    return proxyProvideJob(module);
  }

  public static CameraVideoActivityModule_ProvideJobFactory create(
      CameraVideoActivityModule module) {
    return new CameraVideoActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(CameraVideoActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
