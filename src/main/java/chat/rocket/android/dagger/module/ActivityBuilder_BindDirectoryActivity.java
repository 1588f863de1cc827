/*
 * Maps DirectoryActivity to an injector factory. The nested subcomponent installs
 * DirectoryActivityModule, and its builder serves as the map's factory.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.directory.ui.DirectoryActivity;
import chat.rocket.android.organization.di.DirectoryActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDirectoryActivity.DirectoryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDirectoryActivity {
  private ActivityBuilder_BindDirectoryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DirectoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DirectoryActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {DirectoryActivityModule.class})
  public interface DirectoryActivitySubcomponent extends AndroidInjector<DirectoryActivity> {
    // create seeds the DirectoryActivity instance and then builds, so the activity is itself a
    // binding in this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DirectoryActivity> {}
  }
}
