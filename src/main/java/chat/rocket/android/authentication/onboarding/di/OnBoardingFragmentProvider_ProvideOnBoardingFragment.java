/*
 * Declares how an OnBoardingFragment gets injected. The subcomponent builder is put in a map keyed
 * by OnBoardingFragment.class. AndroidSupportInjection.inject, in the fragment's onCreate, finds
 * it there, seeds it with the fragment and injects through OnBoardingFragmentModule.
 */
package chat.rocket.android.authentication.onboarding.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnBoardingFragmentProvider_ProvideOnBoardingFragment.OnBoardingFragmentSubcomponent.class)
public abstract class OnBoardingFragmentProvider_ProvideOnBoardingFragment {
  private OnBoardingFragmentProvider_ProvideOnBoardingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(OnBoardingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      OnBoardingFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {OnBoardingFragmentModule.class})
  public interface OnBoardingFragmentSubcomponent extends AndroidInjector<OnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingFragment> {}
  }
}
