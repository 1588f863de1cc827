/*
 * Dagger module that registers an injector subcomponent for MineFragment. Its binding puts the
 * subcomponent's builder into the fragment-injector map under the MineFragment class key.
 * Injecting that fragment then builds a PerFragment-scoped subcomponent from MineFragmentModule.
 */
package chat.rocket.android.mine.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.mine.ui.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MineFragmentProvider_ProvideSettingsFragment.MineFragmentSubcomponent.class
)
public abstract class MineFragmentProvider_ProvideSettingsFragment {
  /**
   * The private constructor blocks subclassing; the class serves only as a holder for its
   * annotations and abstract binding.
   */
  private MineFragmentProvider_ProvideSettingsFragment() {}

  /**
   * The class key must match the fragment's runtime class for the injector lookup to find this
   * builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MineFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(
    modules = MineFragmentModule.class
  )
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineFragment> {
    }
  }
}
