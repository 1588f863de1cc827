/*
 * A Dagger Android module that binds the builder of WorkSpaceFragmentSubcomponent into the map of
 * injector factories, keyed by WorkSpaceFragment. Injecting that fragment therefore creates a new
 * PerFragment-scoped subcomponent built with WorkspaceFragmentModule. The private constructor
 * keeps the module from being instantiated.
 */
package chat.rocket.android.workspace.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.workspace.ui.WorkSpaceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WorkspaceProvider_ProvideWorkSpaceFragment.WorkSpaceFragmentSubcomponent.class)
public abstract class WorkspaceProvider_ProvideWorkSpaceFragment {
  private WorkspaceProvider_ProvideWorkSpaceFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WorkSpaceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WorkSpaceFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {WorkspaceFragmentModule.class})
  public interface WorkSpaceFragmentSubcomponent extends AndroidInjector<WorkSpaceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkSpaceFragment> {}
  }
}
