/*
 * Assembles the MessageParser from four inputs: the Application, the markdown
 * SpannableConfiguration, and the interactors that read the current server and its settings. get()
 * hands all stored providers to provideInstance, which resolves them in the order they are
 * declared and passes the values to the static proxy. The proxy calls
 * AppModule.provideMessageParser and rejects a null result. No parser is cached, so each get()
 * resolves the four inputs and calls the module again.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;

import chat.rocket.android.helper.MessageParser;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.noties.markwon.SpannableConfiguration;

public final class AppModule_ProvideMessageParserFactory implements Factory<MessageParser> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  /**
   * This is the same type that AppModule.provideConfiguration returns; which binding actually
   * supplies it is decided by whoever passes this provider into the constructor or create.
   */
  private final Provider<SpannableConfiguration> configurationProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  public AppModule_ProvideMessageParserFactory(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<SpannableConfiguration> configurationProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public MessageParser get() {
    return provideInstance(
        module,
        contextProvider,
        configurationProvider,
        serverInteractorProvider,
        settingsInteractorProvider);
  }

  public static MessageParser provideInstance(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<SpannableConfiguration> configurationProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider) {
    // Arguments are evaluated in order, so the context is fetched first and the settings
    // interactor last; if a provider throws, the remaining ones are not resolved and the module is
    // not called.
    return proxyProvideMessageParser(
        module,
        contextProvider.get(),
        configurationProvider.get(),
        serverInteractorProvider.get(),
        settingsInteractorProvider.get());
  }

  public static AppModule_ProvideMessageParserFactory create(
      AppModule module,
      Provider<Application> contextProvider,
      Provider<SpannableConfiguration> configurationProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider) {
    return new AppModule_ProvideMessageParserFactory(
        module,
        contextProvider,
        configurationProvider,
        serverInteractorProvider,
        settingsInteractorProvider);
  }

  public static MessageParser proxyProvideMessageParser(
      AppModule instance,
      Application context,
      SpannableConfiguration configuration,
      GetCurrentServerInteractor serverInteractor,
      GetSettingsInteractor settingsInteractor) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageParser(context, configuration, serverInteractor, settingsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
