/*
 * Supplies a Job through the module's provideJob, which creates a new Job with no parent on every
 * call. This factory adds no caching, so each get gives a distinct Job.
 */
package chat.rocket.android.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class AuthenticationModule_ProvideJobFactory implements Factory<Job> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideJobFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(AuthenticationModule module) {
    return proxyProvideJob(module);
  }

  public static AuthenticationModule_ProvideJobFactory create(AuthenticationModule module) {
    return new AuthenticationModule_ProvideJobFactory(module);
  }

  /**
   * A null from provideJob becomes a NullPointerException here.
   */
  public static Job proxyProvideJob(AuthenticationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
