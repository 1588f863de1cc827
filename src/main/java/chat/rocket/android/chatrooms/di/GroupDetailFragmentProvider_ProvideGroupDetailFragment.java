/*
 * Registers GroupDetailFragment with dagger-android. The nested subcomponent, scoped @PerFragment
 * and built from GroupDetailFragmentModule, injects the fragment. bindAndroidInjectorFactory
 * places that subcomponent's Builder in the fragment-injector map, keyed by GroupDetailFragment.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatrooms.ui.GroupDetailFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is for providing the GroupDetailFragment fragment.
 */
@dagger.Module(subcomponents = GroupDetailFragmentProvider_ProvideGroupDetailFragment.GroupDetailFragmentSubcomponent.class)
public abstract class GroupDetailFragmentProvider_ProvideGroupDetailFragment {
  /**
   * Bindings in GroupDetailFragmentModule that carry this scope are created once per subcomponent
   * instance, not once per request.
   */
  @PerFragment
  @Subcomponent(modules = {GroupDetailFragmentModule.class})
  public interface GroupDetailFragmentSubcomponent extends AndroidInjector<GroupDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupDetailFragment> {}
  }

  /**
   * The private constructor means this holder is never instantiated. It only carries its
   * declarations.
   */
  private GroupDetailFragmentProvider_ProvideGroupDetailFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(GroupDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      GroupDetailFragmentSubcomponent.Builder builder);
}
