/*
 * Supplies the coroutine Job returned by SetStatusActivityModule.provideJob(), calling the module
 * again on every get(). The factory keeps no result.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class SetStatusActivityModule_ProvideJobFactory implements Factory<Job> {
  private final SetStatusActivityModule module;

  public SetStatusActivityModule_ProvideJobFactory(SetStatusActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(SetStatusActivityModule module) {
    return proxyProvideJob(module);
  }

  /**
   * Stores the module only. No Job is created until get() is called.
   */
  public static SetStatusActivityModule_ProvideJobFactory create(SetStatusActivityModule module) {
    return new SetStatusActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(SetStatusActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
