/*
 * Maps ChangeServerActivity to an injector factory. The nested subcomponent installs
 * ChangeServerModule and is created through its builder whenever the activity injects itself.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.server.di.ChangeServerModule;
import chat.rocket.android.server.ui.ChangeServerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChangeServerActivity.ChangeServerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChangeServerActivity {
  private ActivityBuilder_BindChangeServerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChangeServerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChangeServerActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {ChangeServerModule.class})
  public interface ChangeServerActivitySubcomponent extends AndroidInjector<ChangeServerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeServerActivity> {}
  }
}
