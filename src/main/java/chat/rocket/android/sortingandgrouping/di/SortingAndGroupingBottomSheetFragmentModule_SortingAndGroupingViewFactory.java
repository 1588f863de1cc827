/*
 * Builds the SortingAndGroupingView for the sorting sheet's graph by passing the fragment from
 * fragProvider to the module's sortingAndGroupingView method, which returns that fragment. Both
 * get and provideInstance end in proxySortingAndGroupingView, which rejects a null result. The
 * factory keeps no instance, so each get asks fragProvider again.
 */
package chat.rocket.android.sortingandgrouping.di;

import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingView;
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory implements Factory<SortingAndGroupingView> {
  private final SortingAndGroupingBottomSheetFragmentModule module;

  private final Provider<SortingAndGroupingBottomSheetFragment> fragProvider;

  public SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory(
      SortingAndGroupingBottomSheetFragmentModule module,
      Provider<SortingAndGroupingBottomSheetFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public SortingAndGroupingView get() {
    return provideInstance(module, fragProvider);
  }

  public static SortingAndGroupingView provideInstance(
      SortingAndGroupingBottomSheetFragmentModule module,
      Provider<SortingAndGroupingBottomSheetFragment> fragProvider) {
    // The fragment is read from the provider on each call, not when the factory is built.
    return proxySortingAndGroupingView(module, fragProvider.get());
  }

  public static SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory create(
      SortingAndGroupingBottomSheetFragmentModule module,
      Provider<SortingAndGroupingBottomSheetFragment> fragProvider) {
    return new SortingAndGroupingBottomSheetFragmentModule_SortingAndGroupingViewFactory(
        module,
        fragProvider);
  }

  public static SortingAndGroupingView proxySortingAndGroupingView(
      SortingAndGroupingBottomSheetFragmentModule instance,
      SortingAndGroupingBottomSheetFragment frag) {
    // A null from the module throws a NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(
        instance.sortingAndGroupingView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
