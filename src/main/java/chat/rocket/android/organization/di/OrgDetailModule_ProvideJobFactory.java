/*
 * Supplies a coroutine Job from OrgDetailModule.provideJob, going from get through provideInstance
 * to proxyProvideJob. Each get calls the module again. A null return raises a NullPointerException
 * rather than reaching the caller.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgDetailModule_ProvideJobFactory implements Factory<Job> {
  private final OrgDetailModule module;

  public OrgDetailModule_ProvideJobFactory(OrgDetailModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgDetailModule module) {
    return proxyProvideJob(module);
  }

  public static OrgDetailModule_ProvideJobFactory create(OrgDetailModule module) {
    return new OrgDetailModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
