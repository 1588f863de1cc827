/*
 * Hands Dagger a kotlinx Job from OrgSearchModule.provideJob. get() passes through provideInstance
 * to proxyProvideJob, which asks the module afresh each time and keeps nothing.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgSearchModule_ProvideJobFactory implements Factory<Job> {
  private final OrgSearchModule module;

  public OrgSearchModule_ProvideJobFactory(OrgSearchModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgSearchModule module) {
    return proxyProvideJob(module);
  }

  public static OrgSearchModule_ProvideJobFactory create(OrgSearchModule module) {
    return new OrgSearchModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgSearchModule instance) {
    // A null Job from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
