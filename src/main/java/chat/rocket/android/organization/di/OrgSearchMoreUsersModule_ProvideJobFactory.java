/*
 * Hands Dagger a coroutine Job by calling OrgSearchMoreUsersModule.provideJob() on every get().
 * The factory stores no result, so each request gets whatever the module returns at that moment.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class OrgSearchMoreUsersModule_ProvideJobFactory implements Factory<Job> {
  private final OrgSearchMoreUsersModule module;

  public OrgSearchMoreUsersModule_ProvideJobFactory(OrgSearchMoreUsersModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(OrgSearchMoreUsersModule module) {
    return proxyProvideJob(module);
  }

  /**
   * Only stores the module. provideJob() is not called until get() runs.
   */
  public static OrgSearchMoreUsersModule_ProvideJobFactory create(OrgSearchMoreUsersModule module) {
    return new OrgSearchMoreUsersModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(OrgSearchMoreUsersModule instance) {
    // If provideJob() returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to an injection site.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
