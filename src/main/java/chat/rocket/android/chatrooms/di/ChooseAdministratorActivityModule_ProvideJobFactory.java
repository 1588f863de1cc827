/*
 * Dagger Factory exposing the module's provideJob as a Job; it depends on nothing but the module.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChooseAdministratorActivityModule_ProvideJobFactory implements Factory<Job> {
  private final ChooseAdministratorActivityModule module;

  public ChooseAdministratorActivityModule_ProvideJobFactory(
      ChooseAdministratorActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    // Every get goes through provideJob anew; this factory keeps no Job of its own.
    return provideInstance(module);
  }

  public static Job provideInstance(ChooseAdministratorActivityModule module) {
    return proxyProvideJob(module);
  }

  public static ChooseAdministratorActivityModule_ProvideJobFactory create(
      ChooseAdministratorActivityModule module) {
    // create is a static alternative to the constructor with the same result.
    return new ChooseAdministratorActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChooseAdministratorActivityModule instance) {
    // Fails with NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
