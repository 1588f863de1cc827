/*
 * Dagger module that registers an injector subcomponent for PasswordFragment. The subcomponent's
 * builder goes into the fragment-injector map under the PasswordFragment class key. Injecting that
 * fragment then builds a PerFragment-scoped subcomponent from PasswordFragmentModule.
 */
package chat.rocket.android.mine.password.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.mine.password.ui.PasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = PasswordFragmentProvider_ProvidePasswordFragment.PasswordFragmentSubcomponent.class
)
public abstract class PasswordFragmentProvider_ProvidePasswordFragment {
  /**
   * The private constructor blocks subclassing; the class is used only for its annotations and
   * abstract binding.
   */
  private PasswordFragmentProvider_ProvidePasswordFragment() {}

  /**
   * The map key must be PasswordFragment's runtime class, or the injector lookup for that fragment
   * will not find this builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(PasswordFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PasswordFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(
    modules = PasswordFragmentModule.class
  )
  public interface PasswordFragmentSubcomponent extends AndroidInjector<PasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PasswordFragment> {
    }
  }
}
