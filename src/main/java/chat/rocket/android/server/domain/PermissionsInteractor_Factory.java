/*
 * Builds PermissionsInteractor for Dagger from five providers: the settings and permissions
 * repositories, the current-server interactor, and the user and room-role helpers. The constructor
 * and create only store the providers; all five are read when get() or provideInstance runs.
 */
package chat.rocket.android.server.domain;

import chat.rocket.android.helper.ChatRoomRoleHelper;
import chat.rocket.android.helper.UserHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PermissionsInteractor from its dependencies. Each get() builds a new one.
 */
public final class PermissionsInteractor_Factory implements Factory<PermissionsInteractor> {
  /**
   * The provider fields mirror the interactor's constructor parameters one to one, so a new
   * dependency of PermissionsInteractor needs a field here and a change to every method below.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PermissionsRepository> permissionsRepositoryProvider;

  /**
   * The GetCurrentServerInteractor read from here decides which server's settings and permissions
   * the built interactor looks up.
   */
  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<ChatRoomRoleHelper> chatRoomRoleHelperProvider;

  public PermissionsInteractor_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ChatRoomRoleHelper> chatRoomRoleHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.userHelperProvider = userHelperProvider;
    this.chatRoomRoleHelperProvider = chatRoomRoleHelperProvider;
  }

  @Override
  public PermissionsInteractor get() {
    // Routes through the static provideInstance so that instance and static callers build the
    // interactor the same way.
    return provideInstance(settingsRepositoryProvider, permissionsRepositoryProvider, getCurrentServerInteractorProvider, userHelperProvider, chatRoomRoleHelperProvider);
  }

  public static PermissionsInteractor provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ChatRoomRoleHelper> chatRoomRoleHelperProvider) {
    // Each provider is read exactly once here, left to right, and the results go into the
    // constructor in the order settingsRepository, permissionsRepository,
    // getCurrentServerInteractor, userHelper, chatRoomRoleHelper.
    return new PermissionsInteractor(settingsRepositoryProvider.get(), permissionsRepositoryProvider.get(), getCurrentServerInteractorProvider.get(), userHelperProvider.get(), chatRoomRoleHelperProvider.get());
  }

  public static PermissionsInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<ChatRoomRoleHelper> chatRoomRoleHelperProvider) {
    return new PermissionsInteractor_Factory(settingsRepositoryProvider, permissionsRepositoryProvider, getCurrentServerInteractorProvider, userHelperProvider, chatRoomRoleHelperProvider);
  }

  /**
   * For code that already holds the five dependencies: no providers are read.
   */
  public static PermissionsInteractor newPermissionsInteractor(
      SettingsRepository settingsRepository,
      PermissionsRepository permissionsRepository,
      GetCurrentServerInteractor getCurrentServerInteractor,
      UserHelper userHelper,
      ChatRoomRoleHelper chatRoomRoleHelper) {
    return new PermissionsInteractor(settingsRepository, permissionsRepository, getCurrentServerInteractor, userHelper, chatRoomRoleHelper);
  }
}
