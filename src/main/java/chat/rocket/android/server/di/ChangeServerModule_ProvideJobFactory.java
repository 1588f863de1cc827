/*
 * Makes the Job used to build the switching screen's CancelStrategy. It calls the module's
 * provideJob through provideInstance and the null-checking proxy. No provider is needed, because
 * provideJob takes no arguments.
 */
package chat.rocket.android.server.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChangeServerModule_ProvideJobFactory implements Factory<Job> {
  private final ChangeServerModule module;

  public ChangeServerModule_ProvideJobFactory(ChangeServerModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ChangeServerModule module) {
    return proxyProvideJob(module);
  }

  public static ChangeServerModule_ProvideJobFactory create(ChangeServerModule module) {
    return new ChangeServerModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChangeServerModule instance) {
    // Each call returns a new Job from the module. Sharing one Job comes only from the
    // per-activity binding.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
