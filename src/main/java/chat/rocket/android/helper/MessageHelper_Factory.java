/*
 * Supplies MessageHelper instances from providers of its two interactors. get hands the stored
 * providers to provideInstance, which reads each provider and calls the constructor, so every get
 * yields a new helper. create wraps providers in a factory, and newMessageHelper builds a helper
 * from ready instances.
 */
package chat.rocket.android.helper;

import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHelper_Factory implements Factory<MessageHelper> {
  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  /**
   * The helper asks this interactor for the server each time it builds a permalink, so the link
   * uses whichever server is current at that moment.
   */
  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  public MessageHelper_Factory(
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider) {
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
  }

  @Override
  public MessageHelper get() {
    return provideInstance(getSettingsInteractorProvider, getCurrentServerInteractorProvider);
  }

  public static MessageHelper provideInstance(
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider) {
    // The settings interactor comes first and the server interactor second, as the constructor
    // declares. The two have different types, so swapping them would not compile.
    return new MessageHelper(
        getSettingsInteractorProvider.get(),
        getCurrentServerInteractorProvider.get());
  }

  public static MessageHelper_Factory create(
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider) {
    return new MessageHelper_Factory(
        getSettingsInteractorProvider,
        getCurrentServerInteractorProvider);
  }

  /**
   * Builds the helper without providers, for callers that hold both interactors.
   */
  public static MessageHelper newMessageHelper(
      GetSettingsInteractor getSettingsInteractor,
      GetCurrentServerInteractor getCurrentServerInteractor) {
    return new MessageHelper(getSettingsInteractor, getCurrentServerInteractor);
  }
}
