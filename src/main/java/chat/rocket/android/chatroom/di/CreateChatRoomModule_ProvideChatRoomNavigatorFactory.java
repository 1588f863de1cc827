/*
 * Supplies a CreateChatRoomNavigator to the Dagger graph by giving the CreateChatRoomsActivity to
 * CreateChatRoomModule.provideChatRoomNavigator. get calls provideInstance, which fetches the
 * activity from its provider on every call and passes it to the static proxy. The proxy can also
 * be called directly when the activity is already in hand.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.CreateChatRoomNavigator;
import chat.rocket.android.chatrooms.ui.CreateChatRoomsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateChatRoomModule_ProvideChatRoomNavigatorFactory implements Factory<CreateChatRoomNavigator> {
  private final CreateChatRoomModule module;

  private final Provider<CreateChatRoomsActivity> activityProvider;

  public CreateChatRoomModule_ProvideChatRoomNavigatorFactory(
      CreateChatRoomModule module,
      Provider<CreateChatRoomsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateChatRoomNavigator get() {
    return provideInstance(module, activityProvider);
  }

  public static CreateChatRoomNavigator provideInstance(CreateChatRoomModule module,
      Provider<CreateChatRoomsActivity> activityProvider) {
    return proxyProvideChatRoomNavigator(module, activityProvider.get());
  }

  public static CreateChatRoomModule_ProvideChatRoomNavigatorFactory create(
      CreateChatRoomModule module, Provider<CreateChatRoomsActivity> activityProvider) {
    return new CreateChatRoomModule_ProvideChatRoomNavigatorFactory(module, activityProvider);
  }

  public static CreateChatRoomNavigator proxyProvideChatRoomNavigator(CreateChatRoomModule instance,
      CreateChatRoomsActivity activity) {
    // checkNotNull turns a null navigator into a NullPointerException with this message, so
    // injection fails at once instead of passing null on.
    return Preconditions.checkNotNull(instance.provideChatRoomNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
