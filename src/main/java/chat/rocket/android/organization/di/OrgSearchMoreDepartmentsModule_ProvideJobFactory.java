/*
 * Supplies Dagger with a kotlinx Job taken from OrgSearchMoreDepartmentsModule.provideJob. Each
 * get() passes through provideInstance to proxyProvideJob. That method calls the module on every
 * request and retains nothing, so the factory adds no sharing of Jobs between callers.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgSearchMoreDepartmentsModule_ProvideJobFactory implements Factory<Job> {
  private final OrgSearchMoreDepartmentsModule module;

  public OrgSearchMoreDepartmentsModule_ProvideJobFactory(OrgSearchMoreDepartmentsModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgSearchMoreDepartmentsModule module) {
    return proxyProvideJob(module);
  }

  public static OrgSearchMoreDepartmentsModule_ProvideJobFactory create(
      OrgSearchMoreDepartmentsModule module) {
    return new OrgSearchMoreDepartmentsModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgSearchMoreDepartmentsModule instance) {
    // A null from provideJob raises a NullPointerException with this message instead of returning
    // null.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
