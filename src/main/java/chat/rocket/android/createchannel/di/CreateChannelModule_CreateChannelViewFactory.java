/*
 * Supplies CreateChannelView to Dagger. get asks fragProvider for the CreateChannelFragment and
 * passes it through CreateChannelModule.createChannelView, which returns the fragment itself.
 * create builds the factory, and the static methods reach each step without an instance.
 */
package chat.rocket.android.createchannel.di;

import chat.rocket.android.createchannel.presentation.CreateChannelView;
import chat.rocket.android.createchannel.ui.CreateChannelFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateChannelModule_CreateChannelViewFactory implements Factory<CreateChannelView> {
  private final CreateChannelModule module;

  private final Provider<CreateChannelFragment> fragProvider;

  public CreateChannelModule_CreateChannelViewFactory(
      CreateChannelModule module,
      Provider<CreateChannelFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public CreateChannelView get() {
    // Each call asks the provider again, so the view is whichever fragment the provider returns at
    // that moment.
    return provideInstance(module, fragProvider);
  }

  public static CreateChannelView provideInstance(
      CreateChannelModule module,
      Provider<CreateChannelFragment> fragProvider) {
    return proxyCreateChannelView(module, fragProvider.get());
  }

  public static CreateChannelModule_CreateChannelViewFactory create(
      CreateChannelModule module,
      Provider<CreateChannelFragment> fragProvider) {
    return new CreateChannelModule_CreateChannelViewFactory(module, fragProvider);
  }

  public static CreateChannelView proxyCreateChannelView(
      CreateChannelModule instance,
      CreateChannelFragment frag) {
    // If createChannelView returned null, this throws a NullPointerException with this message
    // rather than injecting null.
    return Preconditions.checkNotNull(
        instance.createChannelView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
