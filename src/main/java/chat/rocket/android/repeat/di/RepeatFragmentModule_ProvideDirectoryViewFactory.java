/*
 * Supplies a RepeatView for Dagger. It takes a NewRepeatFragment from its provider, passes it to
 * RepeatFragmentModule.provideDirectoryView and rejects a null result.
 */
package chat.rocket.android.repeat.di;

import chat.rocket.android.repeat.presentation.RepeatView;
import chat.rocket.android.repeat.ui.NewRepeatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepeatFragmentModule_ProvideDirectoryViewFactory implements Factory<RepeatView> {
  private final RepeatFragmentModule module;

  private final Provider<NewRepeatFragment> fragProvider;

  public RepeatFragmentModule_ProvideDirectoryViewFactory(RepeatFragmentModule module,
      Provider<NewRepeatFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public RepeatView get() {
    return provideInstance(module, fragProvider);
  }

  /**
   * The fragment is fetched from fragProvider on every call, not kept, so each get also calls the
   * module method again.
   */
  public static RepeatView provideInstance(RepeatFragmentModule module,
      Provider<NewRepeatFragment> fragProvider) {
    return proxyProvideDirectoryView(module, fragProvider.get());
  }

  public static RepeatFragmentModule_ProvideDirectoryViewFactory create(
      RepeatFragmentModule module, Provider<NewRepeatFragment> fragProvider) {
    return new RepeatFragmentModule_ProvideDirectoryViewFactory(module, fragProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when
   * provideDirectoryView returns null, so callers never receive a null RepeatView.
   */
  public static RepeatView proxyProvideDirectoryView(RepeatFragmentModule instance,
      NewRepeatFragment frag) {
    return Preconditions.checkNotNull(instance.provideDirectoryView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
