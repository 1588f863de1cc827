/*
 * Registers UnreadUsersFragment with dagger.android. The binding puts the subcomponent's Builder
 * into the fragment-injector map under UnreadUsersFragment.class, so injecting that fragment
 * builds an UnreadUsersFragmentSubcomponent in PerFragment scope with UnreadUsersFragmentModule.
 */
package chat.rocket.android.chatroom.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatroom.ui.UnreadUsersFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UnreadUsersFragmentProvider_ProvideUnreadUsersFragment.UnreadUsersFragmentSubcomponent.class)
public abstract class UnreadUsersFragmentProvider_ProvideUnreadUsersFragment {
  /**
   * The constructor is private, so this class only carries its module declarations and is never
   * instantiated.
   */
  private UnreadUsersFragmentProvider_ProvideUnreadUsersFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UnreadUsersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      UnreadUsersFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {UnreadUsersFragmentModule.class})
  public interface UnreadUsersFragmentSubcomponent extends AndroidInjector<UnreadUsersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UnreadUsersFragment> {}
  }
}
