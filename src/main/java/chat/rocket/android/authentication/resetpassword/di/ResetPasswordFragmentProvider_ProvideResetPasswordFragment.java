/*
 * Wires injection of a ResetPasswordFragment. The builder of a per-fragment subcomponent is bound
 * into the map of injector factories keyed by fragment class, which is the map
 * AndroidSupportInjection.inject uses.
 */
package chat.rocket.android.authentication.resetpassword.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.resetpassword.ui.ResetPasswordFragment;
import chat.rocket.android.dagger.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResetPasswordFragmentProvider_ProvideResetPasswordFragment.ResetPasswordFragmentSubcomponent.class)
public abstract class ResetPasswordFragmentProvider_ProvideResetPasswordFragment {
  private ResetPasswordFragmentProvider_ProvideResetPasswordFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ResetPasswordFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ResetPasswordFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {ResetPasswordFragmentModule.class})
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResetPasswordFragment> {}
  }
}
