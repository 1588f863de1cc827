/*
 * Registers a subcomponent that injects AdminPanelWebViewFragment. Its builder is bound into the
 * map of fragment injector factories under the fragment's class, so looking up that class finds
 * this subcomponent.
 */
package chat.rocket.android.webview.adminpanel.di;

import androidx.fragment.app.Fragment;

import chat.rocket.android.dagger.scope.PerFragment;
import chat.rocket.android.webview.adminpanel.ui.AdminPanelWebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment.AdminPanelWebViewFragmentSubcomponent.class)
public abstract class AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment {
  /**
   * The private constructor means the class is never instantiated; only its abstract bindings are
   * read.
   */
  private AdminPanelWebViewFragmentProvider_ProvideAdminPanelWebViewFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AdminPanelWebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdminPanelWebViewFragmentSubcomponent.Builder builder);

  @PerFragment
  @Subcomponent
  public interface AdminPanelWebViewFragmentSubcomponent extends AndroidInjector<AdminPanelWebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdminPanelWebViewFragment> {}
  }
}
