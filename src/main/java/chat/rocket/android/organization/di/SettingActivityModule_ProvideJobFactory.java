/*
 * Gives out the coroutine Job from SettingActivityModule.provideJob(), asking the module again for
 * each get(). No value is kept between calls.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class SettingActivityModule_ProvideJobFactory implements Factory<Job> {
  private final SettingActivityModule module;

  public SettingActivityModule_ProvideJobFactory(SettingActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(SettingActivityModule module) {
    return proxyProvideJob(module);
  }

  /**
   * Holds the module only. provideJob() is deferred until get() is called.
   */
  public static SettingActivityModule_ProvideJobFactory create(SettingActivityModule module) {
    return new SettingActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(SettingActivityModule instance) {
    // A null Job from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
