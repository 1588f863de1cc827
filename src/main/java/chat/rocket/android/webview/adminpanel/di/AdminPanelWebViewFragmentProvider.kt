/*
 * Has Dagger build an injector for AdminPanelWebViewFragment under @PerFragment scope, which is
 * used when that fragment is injected.
 */
package chat.rocket.android.webview.adminpanel.di

import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Contributes the injector of the administration panel's web view. */
@Module
abstract class AdminPanelWebViewFragmentProvider {

    @PerFragment
    @ContributesAndroidInjector
    abstract fun provideAdminPanelWebViewFragment(): AdminPanelWebViewFragment
}
