/*
 * Registers CreateChannelFragment with dagger.android. The subcomponent's Builder is bound into
 * the injector-factory map under the fragment's class. AndroidSupportInjection.inject on that
 * fragment then builds a PerFragment subcomponent, which installs CreateChannelModule and injects
 * the fragment.
 */
package chat.rocket.android.createchannel.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.createchannel.ui.CreateChannelFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CreateChannelProvider_ProvideCreateChannelFragment.CreateChannelFragmentSubcomponent.class)
public abstract class CreateChannelProvider_ProvideCreateChannelFragment {
  /**
   * The class only holds bindings; the private constructor keeps it from being instantiated.
   */
  private CreateChannelProvider_ProvideCreateChannelFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CreateChannelFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CreateChannelFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {CreateChannelModule.class})
  public interface CreateChannelFragmentSubcomponent extends AndroidInjector<CreateChannelFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateChannelFragment> {}
  }
}
