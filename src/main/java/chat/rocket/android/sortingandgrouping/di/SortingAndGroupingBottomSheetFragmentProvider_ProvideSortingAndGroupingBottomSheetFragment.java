/*
 * Declares the Dagger subcomponent that injects SortingAndGroupingBottomSheetFragment, with
 * SortingAndGroupingBottomSheetFragmentModule and the @PerFragment scope. Its Builder is bound
 * into the injector-factory map under the fragment's class. When the fragment calls
 * AndroidSupportInjection.inject, this entry supplies the builder. The builder is seeded with the
 * fragment instance, so the module can return that fragment as the view.
 */
package chat.rocket.android.sortingandgrouping.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment.SortingAndGroupingBottomSheetFragmentSubcomponent.class)
public abstract class SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment {
  private SortingAndGroupingBottomSheetFragmentProvider_ProvideSortingAndGroupingBottomSheetFragment() {}

  /**
   * Keyed by the exact class, so only this fragment class reaches this builder.
   */
  @Binds
  @IntoMap
  @FragmentKey(SortingAndGroupingBottomSheetFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SortingAndGroupingBottomSheetFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent(modules = {SortingAndGroupingBottomSheetFragmentModule.class})
  public interface SortingAndGroupingBottomSheetFragmentSubcomponent extends AndroidInjector<SortingAndGroupingBottomSheetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SortingAndGroupingBottomSheetFragment> {}
  }
}
