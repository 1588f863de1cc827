/*
 * Produces the OnBoardingView. Each get asks the fragment provider for the fragment and passes it
 * through OnBoardingFragmentModule.onBoardingView, which returns the fragment itself. The result
 * is then checked for null.
 */
package chat.rocket.android.authentication.onboarding.di;

import chat.rocket.android.authentication.onboarding.presentation.OnBoardingView;
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingFragmentModule_OnBoardingViewFactory implements Factory<OnBoardingView> {
  private final OnBoardingFragmentModule module;

  private final Provider<OnBoardingFragment> fragProvider;

  public OnBoardingFragmentModule_OnBoardingViewFactory(
      OnBoardingFragmentModule module,
      Provider<OnBoardingFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public OnBoardingView get() {
    return provideInstance(module, fragProvider);
  }

  public static OnBoardingView provideInstance(
      OnBoardingFragmentModule module,
      Provider<OnBoardingFragment> fragProvider) {
    // Looks the fragment up anew on each call; this class keeps no result.
    return proxyOnBoardingView(module, fragProvider.get());
  }

  /**
   * Stores the module and the provider without calling either; work starts only at get.
   */
  public static OnBoardingFragmentModule_OnBoardingViewFactory create(
      OnBoardingFragmentModule module,
      Provider<OnBoardingFragment> fragProvider) {
    return new OnBoardingFragmentModule_OnBoardingViewFactory(module, fragProvider);
  }

  public static OnBoardingView proxyOnBoardingView(
      OnBoardingFragmentModule instance,
      OnBoardingFragment frag) {
    // A null from the non-@Nullable method becomes a NullPointerException with this message, so it
    // never enters the graph.
    return Preconditions.checkNotNull(
        instance.onBoardingView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
