/*
 * Declares a module whose only binding maps StarredMessagesFragment to the builder of a
 * subcomponent. Through that builder, the fragment is injected using PinnedMessagesFragmentModule
 * under the PerFragment scope.
 */
package chat.rocket.android.starredmessages.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.starredmessages.ui.StarredMessagesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dummy module declaration to make Dagger generate subcomponents for the {@link
 * StarredMessagesFragment} injector.
 */
@dagger.Module(subcomponents = PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment.StarredMessagesFragmentSubcomponent.class)
public abstract class PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment {
  /**
   * The private constructor stops this abstract class from being instantiated; it only carries
   * binding declarations.
   */
  private PinnedMessagesFragmentProvider_ProvidePinnedMessageFragment() {}

  /**
   * Adds the subcomponent builder to the multibound map of AndroidInjector.Factory keyed by
   * fragment class, so a DispatchingAndroidInjector that receives a StarredMessagesFragment finds
   * this entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(StarredMessagesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StarredMessagesFragmentSubcomponent.Builder builder);

  /**
   * Installs PinnedMessagesFragmentModule and carries PerFragment, so bindings with that scope are
   * shared within one injection of a single fragment.
   */
  @Subcomponent(modules = PinnedMessagesFragmentModule.class)
  @PerFragment
  public interface StarredMessagesFragmentSubcomponent extends AndroidInjector<StarredMessagesFragment> {
    /**
     * Extends AndroidInjector.Builder, which takes the StarredMessagesFragment instance as the
     * seed before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StarredMessagesFragment> {}
  }
}
