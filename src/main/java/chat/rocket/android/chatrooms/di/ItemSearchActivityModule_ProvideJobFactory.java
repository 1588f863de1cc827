/*
 * Returns the coroutine Job that the module's provideJob makes, with no input besides the module
 * itself. Every get call reaches the module again through provideInstance and proxyProvideJob. The
 * last of these refuses a null Job with a NullPointerException.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ItemSearchActivityModule_ProvideJobFactory implements Factory<Job> {
  private final ItemSearchActivityModule module;

  public ItemSearchActivityModule_ProvideJobFactory(ItemSearchActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ItemSearchActivityModule module) {
    return proxyProvideJob(module);
  }

  public static ItemSearchActivityModule_ProvideJobFactory create(
      ItemSearchActivityModule module) {
    return new ItemSearchActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ItemSearchActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
