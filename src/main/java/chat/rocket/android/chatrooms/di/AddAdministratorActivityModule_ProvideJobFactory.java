/*
 * Dagger Factory for the Job bound by the module's provideJob, which needs no dependencies, so
 * only the module is held.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class AddAdministratorActivityModule_ProvideJobFactory implements Factory<Job> {
  private final AddAdministratorActivityModule module;

  public AddAdministratorActivityModule_ProvideJobFactory(AddAdministratorActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    // Each get calls provideJob again; whether that yields a fresh Job is up to the module.
    return provideInstance(module);
  }

  public static Job provideInstance(AddAdministratorActivityModule module) {
    return proxyProvideJob(module);
  }

  public static AddAdministratorActivityModule_ProvideJobFactory create(
      AddAdministratorActivityModule module) {
    return new AddAdministratorActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(AddAdministratorActivityModule instance) {
    // Throws NullPointerException with this message if provideJob returns null.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
