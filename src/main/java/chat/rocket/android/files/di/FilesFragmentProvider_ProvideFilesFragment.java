/*
 * Registers how a FilesFragment gets injected. The module declares a subcomponent scoped per
 * fragment that installs FilesFragmentModule, and binds that subcomponent's builder into the map
 * of injector factories under the FilesFragment class, where AndroidSupportInjection.inject looks
 * it up.
 */
package chat.rocket.android.files.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.files.ui.FilesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilesFragmentProvider_ProvideFilesFragment.FilesFragmentSubcomponent.class)
public abstract class FilesFragmentProvider_ProvideFilesFragment {
  private FilesFragmentProvider_ProvideFilesFragment() {}

  /**
   * The FragmentKey makes FilesFragment.class the map key. Without this entry, injecting a
   * FilesFragment has no factory to use.
   */
  @Binds
  @IntoMap
  @FragmentKey(FilesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FilesFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {FilesFragmentModule.class})
  public interface FilesFragmentSubcomponent extends AndroidInjector<FilesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilesFragment> {}
  }
}
