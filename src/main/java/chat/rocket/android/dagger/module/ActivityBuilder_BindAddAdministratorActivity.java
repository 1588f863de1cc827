/*
 * Wires AddAdministratorActivity into the injector map. The nested subcomponent, built with
 * AddAdministratorActivityModule, injects one activity instance, and its builder is bound as that
 * activity's map factory.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule;
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAddAdministratorActivity.AddAdministratorActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAddAdministratorActivity {
  private ActivityBuilder_BindAddAdministratorActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddAdministratorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AddAdministratorActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {AddAdministratorActivityModule.class})
  public interface AddAdministratorActivitySubcomponent extends AndroidInjector<AddAdministratorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddAdministratorActivity> {}
  }
}
