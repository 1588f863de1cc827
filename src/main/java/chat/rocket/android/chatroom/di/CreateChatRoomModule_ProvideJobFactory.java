/*
 * Supplies a coroutine Job to the Dagger graph from CreateChatRoomModule.provideJob. Each get
 * calls the module method again, and the factory needs no providers besides the module.
 */
package chat.rocket.android.chatroom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class CreateChatRoomModule_ProvideJobFactory implements Factory<Job> {
  private final CreateChatRoomModule module;

  public CreateChatRoomModule_ProvideJobFactory(CreateChatRoomModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(CreateChatRoomModule module) {
    return proxyProvideJob(module);
  }

  public static CreateChatRoomModule_ProvideJobFactory create(CreateChatRoomModule module) {
    return new CreateChatRoomModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(CreateChatRoomModule instance) {
    // A null Job from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
