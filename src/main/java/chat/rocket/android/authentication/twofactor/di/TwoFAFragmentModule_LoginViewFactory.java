/*
 * Supplies the TwoFAView binding from TwoFAFragmentModule to Dagger. Each get() takes the fragment
 * from fragProvider, hands it to the module's loginView and returns the result, so the TwoFAView
 * handed out is the same object as the fragment. Nothing is cached between calls, and create only
 * wraps the constructor.
 */
package chat.rocket.android.authentication.twofactor.di;

import chat.rocket.android.authentication.twofactor.presentation.TwoFAView;
import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFAFragmentModule_LoginViewFactory implements Factory<TwoFAView> {
  private final TwoFAFragmentModule module;

  private final Provider<TwoFAFragment> fragProvider;

  public TwoFAFragmentModule_LoginViewFactory(
      TwoFAFragmentModule module,
      Provider<TwoFAFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public TwoFAView get() {
    return provideInstance(module, fragProvider);
  }

  public static TwoFAView provideInstance(
      TwoFAFragmentModule module,
      Provider<TwoFAFragment> fragProvider) {
    return proxyLoginView(module, fragProvider.get());
  }

  public static TwoFAFragmentModule_LoginViewFactory create(
      TwoFAFragmentModule module,
      Provider<TwoFAFragment> fragProvider) {
    return new TwoFAFragmentModule_LoginViewFactory(module, fragProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if loginView returns null.
   */
  public static TwoFAView proxyLoginView(TwoFAFragmentModule instance, TwoFAFragment frag) {
    return Preconditions.checkNotNull(
        instance.loginView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
