package chat.rocket.android.sortingandgrouping.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.sortingandgrouping.ui.SortingAndGroupingBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the fragment of the chat list's sorting options. */
@Module
abstract class SortingAndGroupingBottomSheetFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector(modules = [SortingAndGroupingBottomSheetFragmentModule::class])
    abstract fun provideSortingAndGroupingBottomSheetFragment(): SortingAndGroupingBottomSheetFragment
}
