/*
 * Hands Dagger a kotlinx Job from OrgMyGroupModule.provideJob. get() and provideInstance both end
 * in proxyProvideJob, which calls the module on every request and stores nothing between calls.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgMyGroupModule_ProvideJobFactory implements Factory<Job> {
  private final OrgMyGroupModule module;

  public OrgMyGroupModule_ProvideJobFactory(OrgMyGroupModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgMyGroupModule module) {
    return proxyProvideJob(module);
  }

  public static OrgMyGroupModule_ProvideJobFactory create(OrgMyGroupModule module) {
    return new OrgMyGroupModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgMyGroupModule instance) {
    // A null Job causes a NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
