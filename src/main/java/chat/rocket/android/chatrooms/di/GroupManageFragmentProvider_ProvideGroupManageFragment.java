/*
 * Registers GroupManageFragment with dagger-android. The nested subcomponent, scoped @PerFragment
 * and built from GroupManageFragmentModule, injects the fragment. bindAndroidInjectorFactory
 * places that subcomponent's Builder in the fragment-injector map, keyed by GroupManageFragment.
 */
package chat.rocket.android.chatrooms.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatrooms.ui.GroupManageFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is for providing the GroupManageFragment fragment.
 */
@dagger.Module(subcomponents = GroupManageFragmentProvider_ProvideGroupManageFragment.GroupManageFragmentSubcomponent.class)
public abstract class GroupManageFragmentProvider_ProvideGroupManageFragment {
  /**
   * Bindings in GroupManageFragmentModule that carry this scope are created once per subcomponent
   * instance, not once per request.
   */
  @PerFragment
  @Subcomponent(modules = {GroupManageFragmentModule.class})
  public interface GroupManageFragmentSubcomponent extends AndroidInjector<GroupManageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupManageFragment> {}
  }

  /**
   * The private constructor means this holder is never instantiated. It only carries its
   * declarations.
   */
  private GroupManageFragmentProvider_ProvideGroupManageFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(GroupManageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      GroupManageFragmentSubcomponent.Builder builder);
}
