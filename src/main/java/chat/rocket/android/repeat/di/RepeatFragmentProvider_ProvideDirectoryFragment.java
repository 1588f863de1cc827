/*
 * Registers NewRepeatFragment with dagger-android. The binding below puts the subcomponent's
 * Builder into the injector-factory map under the NewRepeatFragment class key. Injecting that
 * fragment then builds a PerFragment subcomponent that installs RepeatFragmentModule.
 */
package chat.rocket.android.repeat.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.repeat.ui.NewRepeatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RepeatFragmentProvider_ProvideDirectoryFragment.NewRepeatFragmentSubcomponent.class
)
public abstract class RepeatFragmentProvider_ProvideDirectoryFragment {
  /**
   * The class only carries binding declarations and is never instantiated.
   */
  private RepeatFragmentProvider_ProvideDirectoryFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NewRepeatFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      NewRepeatFragmentSubcomponent.Builder builder);

  /**
   * PerFragment scoping ties any scoped bindings from RepeatFragmentModule to one subcomponent
   * instance, which means one fragment injection.
   */
  @Subcomponent(
      modules = RepeatFragmentModule.class
  )
  @PerFragment
  public interface NewRepeatFragmentSubcomponent extends AndroidInjector<NewRepeatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewRepeatFragment> { }
  }
}
