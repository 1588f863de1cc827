/*
 * Yields the coroutine Job from ChooseOwnerShipActivityModule.provideJob. get, provideInstance and
 * proxyProvideJob form one chain. Only the module is held, so each get call asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChooseOwnerShipActivityModule_ProvideJobFactory implements Factory<Job> {
  private final ChooseOwnerShipActivityModule module;

  public ChooseOwnerShipActivityModule_ProvideJobFactory(ChooseOwnerShipActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ChooseOwnerShipActivityModule module) {
    return proxyProvideJob(module);
  }

  public static ChooseOwnerShipActivityModule_ProvideJobFactory create(
      ChooseOwnerShipActivityModule module) {
    return new ChooseOwnerShipActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChooseOwnerShipActivityModule instance) {
    // A null Job from the module throws here with the given message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
