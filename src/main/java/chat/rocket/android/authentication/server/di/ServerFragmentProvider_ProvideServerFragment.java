/*
 * Sets up injection for a ServerFragment. The builder of a per-fragment subcomponent is bound into
 * the injector factory map under the fragment's class, where AndroidSupportInjection.inject finds
 * it.
 */
package chat.rocket.android.authentication.server.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.server.ui.ServerFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServerFragmentProvider_ProvideServerFragment.ServerFragmentSubcomponent.class)
public abstract class ServerFragmentProvider_ProvideServerFragment {
  private ServerFragmentProvider_ProvideServerFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ServerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ServerFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ServerFragmentModule.class})
  public interface ServerFragmentSubcomponent extends AndroidInjector<ServerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServerFragment> {}
  }
}
