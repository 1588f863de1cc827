/*
 * Returns the coroutine Job from the module's provideJob, which takes no other input. get flows
 * through provideInstance to proxyProvideJob, and that step throws a NullPointerException if the
 * module returns null. No Job is kept between calls.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class PersonalDetailModule_ProvideJobFactory implements Factory<Job> {
  private final PersonalDetailModule module;

  public PersonalDetailModule_ProvideJobFactory(PersonalDetailModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(PersonalDetailModule module) {
    return proxyProvideJob(module);
  }

  public static PersonalDetailModule_ProvideJobFactory create(PersonalDetailModule module) {
    return new PersonalDetailModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(PersonalDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
