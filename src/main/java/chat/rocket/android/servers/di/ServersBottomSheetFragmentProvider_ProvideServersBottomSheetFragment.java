/*
 * Tells Dagger how to build an injector for ServersBottomSheetFragment. The subcomponent declared
 * here carries ServersBottomSheetFragmentModule and the @PerFragment scope. Its Builder is bound
 * into the map of injector factories under the fragment's class, and
 * AndroidSupportInjection.inject looks the fragment up there to find the builder.
 */
package chat.rocket.android.servers.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.servers.ui.ServersBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment.ServersBottomSheetFragmentSubcomponent.class)
public abstract class ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment {
  private ServersBottomSheetFragmentProvider_ProvideServersBottomSheetFragment() {}

  /**
   * The map key is the exact class, so a subclass of the fragment would find no builder here.
   */
  @Binds
  @IntoMap
  @FragmentKey(ServersBottomSheetFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ServersBottomSheetFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ServersBottomSheetFragmentModule.class})
  public interface ServersBottomSheetFragmentSubcomponent extends AndroidInjector<ServersBottomSheetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServersBottomSheetFragment> {}
  }
}
