/*
 * Registers an injector for ReadUsersFragment. The module declares ReadUsersFragmentSubcomponent,
 * which is scoped @PerFragment and built from ReadUsersFragmentModule, and binds that
 * subcomponent's Builder as the AndroidInjector factory for the fragment.
 */
package chat.rocket.android.chatroom.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatroom.ui.ReadUsersFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReadUsersFragmentProvider_ProvideUnreadUsersFragment.ReadUsersFragmentSubcomponent.class)
public abstract class ReadUsersFragmentProvider_ProvideUnreadUsersFragment {
  private ReadUsersFragmentProvider_ProvideUnreadUsersFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ReadUsersFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReadUsersFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = ReadUsersFragmentModule.class)
  public interface ReadUsersFragmentSubcomponent extends AndroidInjector<ReadUsersFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadUsersFragment> {}
  }
}
