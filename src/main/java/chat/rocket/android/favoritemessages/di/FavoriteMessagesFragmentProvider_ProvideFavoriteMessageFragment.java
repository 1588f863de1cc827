/*
 * Registers how a FavoriteMessagesFragment gets injected. A subcomponent is built with
 * FavoriteMessagesFragmentModule, and its builder is bound into the map of fragment injector
 * factories under the FavoriteMessagesFragment class key. When such a fragment is injected through
 * dagger-android, the map lookup finds this builder, which creates the subcomponent and fills the
 * fragment's fields.
 */
package chat.rocket.android.favoritemessages.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.favoritemessages.ui.FavoriteMessagesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment.FavoriteMessagesFragmentSubcomponent.class)
public abstract class FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment {
  /**
   * Private constructor: the class only carries bindings and is never instantiated.
   */
  private FavoriteMessagesFragmentProvider_ProvideFavoriteMessageFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FavoriteMessagesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FavoriteMessagesFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {FavoriteMessagesFragmentModule.class})
  public interface FavoriteMessagesFragmentSubcomponent extends AndroidInjector<FavoriteMessagesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteMessagesFragment> {}
  }
}
