/*
 * Supplies the Job by calling the module's provideJob. That method builds a new Job on each call,
 * so every get() yields a fresh one.
 */
package chat.rocket.android.chatinformation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class MessageInfoFragmentModule_ProvideJobFactory implements Factory<Job> {
  private final MessageInfoFragmentModule module;

  public MessageInfoFragmentModule_ProvideJobFactory(MessageInfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  /**
   * Needs no providers because provideJob takes no arguments.
   */
  public static Job provideInstance(MessageInfoFragmentModule module) {
    return proxyProvideJob(module);
  }

  public static MessageInfoFragmentModule_ProvideJobFactory create(MessageInfoFragmentModule module) {
    return new MessageInfoFragmentModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(MessageInfoFragmentModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
