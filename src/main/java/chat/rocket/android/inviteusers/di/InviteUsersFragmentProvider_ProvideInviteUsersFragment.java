/*
 * Registers how InviteUsersFragment is injected. The map entry, keyed by the fragment's class,
 * points to the builder of a per-fragment subcomponent that carries InviteUsersFragmentModule.
 * AndroidSupportInjection.inject in the fragment finds the entry through that key, builds the
 * subcomponent and fills the fragment's fields.
 */
package chat.rocket.android.inviteusers.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InviteUsersFragmentProvider_ProvideInviteUsersFragment.InviteUsersFragmentSubcomponent.class)
public abstract class InviteUsersFragmentProvider_ProvideInviteUsersFragment {
  /**
   * The private constructor means the class only carries annotations and is never instantiated.
   */
  private InviteUsersFragmentProvider_ProvideInviteUsersFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(InviteUsersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InviteUsersFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {InviteUsersFragmentModule.class})
  public interface InviteUsersFragmentSubcomponent extends AndroidInjector<InviteUsersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InviteUsersFragment> {}
  }
}
