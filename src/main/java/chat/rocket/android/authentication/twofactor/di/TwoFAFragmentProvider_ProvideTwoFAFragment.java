/*
 * Registers an injector for TwoFAFragment. The subcomponent's builder is bound, under the
 * TwoFAFragment class key, into the map of fragment injector factories that a
 * DispatchingAndroidInjector searches when a fragment asks to be injected. The subcomponent is
 * @PerFragment scoped and installs TwoFAFragmentModule, so inside it TwoFAView resolves to the
 * fragment being injected.
 */
package chat.rocket.android.authentication.twofactor.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.twofactor.ui.TwoFAFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TwoFAFragmentProvider_ProvideTwoFAFragment.TwoFAFragmentSubcomponent.class)
public abstract class TwoFAFragmentProvider_ProvideTwoFAFragment {
  /**
   * The constructor is private because the abstract module only carries bindings and is never
   * instantiated.
   */
  private TwoFAFragmentProvider_ProvideTwoFAFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(TwoFAFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TwoFAFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {TwoFAFragmentModule.class})
  public interface TwoFAFragmentSubcomponent extends AndroidInjector<TwoFAFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TwoFAFragment> {}
  }
}
