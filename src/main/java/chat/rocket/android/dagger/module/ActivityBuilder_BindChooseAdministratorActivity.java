/*
 * Maps ChooseAdministratorActivity to an injector factory. The nested subcomponent installs
 * ChooseAdministratorActivityModule, and its builder is bound under the activity's class key.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule;
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChooseAdministratorActivity.ChooseAdministratorActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChooseAdministratorActivity {
  private ActivityBuilder_BindChooseAdministratorActivity() {}

  /**
   * The dispatching injector finds this factory by the exact runtime class. A subclass of the
   * activity would find no entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(ChooseAdministratorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChooseAdministratorActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {ChooseAdministratorActivityModule.class})
  public interface ChooseAdministratorActivitySubcomponent extends AndroidInjector<ChooseAdministratorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseAdministratorActivity> {}
  }
}
