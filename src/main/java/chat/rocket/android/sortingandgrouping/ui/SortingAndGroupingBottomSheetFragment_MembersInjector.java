/*
 * Writes a presenter from its Provider into SortingAndGroupingBottomSheetFragment's presenter
 * field whenever injectMembers runs. The provider is asked anew on every call, so any reuse of one
 * presenter comes from the provider, not from this class. The static injectPresenter sets the
 * field directly and needs no injector instance.
 */
package chat.rocket.android.sortingandgrouping.ui;

import chat.rocket.android.sortingandgrouping.presentation.SortingAndGroupingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortingAndGroupingBottomSheetFragment_MembersInjector implements MembersInjector<SortingAndGroupingBottomSheetFragment> {
  private final Provider<SortingAndGroupingPresenter> presenterProvider;

  public SortingAndGroupingBottomSheetFragment_MembersInjector(
      Provider<SortingAndGroupingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SortingAndGroupingBottomSheetFragment> create(
      Provider<SortingAndGroupingPresenter> presenterProvider) {
    return new SortingAndGroupingBottomSheetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SortingAndGroupingBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SortingAndGroupingBottomSheetFragment instance,
      SortingAndGroupingPresenter presenter) {
    instance.presenter = presenter;
  }
}
