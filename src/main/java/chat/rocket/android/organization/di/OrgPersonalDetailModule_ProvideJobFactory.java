/*
 * Supplies Dagger with a kotlinx Job obtained from OrgPersonalDetailModule.provideJob. Each get()
 * goes through provideInstance to proxyProvideJob, which calls the module again and keeps no
 * result.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgPersonalDetailModule_ProvideJobFactory implements Factory<Job> {
  private final OrgPersonalDetailModule module;

  public OrgPersonalDetailModule_ProvideJobFactory(OrgPersonalDetailModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgPersonalDetailModule module) {
    return proxyProvideJob(module);
  }

  public static OrgPersonalDetailModule_ProvideJobFactory create(OrgPersonalDetailModule module) {
    return new OrgPersonalDetailModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgPersonalDetailModule instance) {
    // If provideJob returns null, a NullPointerException with this message is thrown in place of a
    // null Job.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
