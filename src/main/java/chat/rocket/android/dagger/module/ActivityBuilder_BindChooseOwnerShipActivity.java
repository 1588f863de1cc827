/*
 * Maps ChooseOwnerShipActivity to an injector factory. The subcomponent installs
 * ChooseOwnerShipActivityModule and is built anew each time the activity injects itself.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule;
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChooseOwnerShipActivity.ChooseOwnerShipActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChooseOwnerShipActivity {
  private ActivityBuilder_BindChooseOwnerShipActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChooseOwnerShipActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChooseOwnerShipActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {ChooseOwnerShipActivityModule.class})
  public interface ChooseOwnerShipActivitySubcomponent extends AndroidInjector<ChooseOwnerShipActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseOwnerShipActivity> {}
  }
}
