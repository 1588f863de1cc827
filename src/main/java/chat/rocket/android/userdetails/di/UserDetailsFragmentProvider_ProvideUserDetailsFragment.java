package chat.rocket.android.userdetails.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.userdetails.ui.UserDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserDetailsFragmentProvider_ProvideUserDetailsFragment.UserDetailsFragmentSubcomponent.class)
public abstract class UserDetailsFragmentProvider_ProvideUserDetailsFragment {
  private UserDetailsFragmentProvider_ProvideUserDetailsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UserDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      UserDetailsFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {UserDetailsFragmentModule.class})
  public interface UserDetailsFragmentSubcomponent extends AndroidInjector<UserDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserDetailsFragment> {}
  }
}
