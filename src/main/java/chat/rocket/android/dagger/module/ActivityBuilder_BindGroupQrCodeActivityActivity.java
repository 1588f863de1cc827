/*
 * Makes GroupQrCodeActivity injectable through dagger.android. It declares a subcomponent for the
 * activity, scoped per activity and configured by GroupQrCodeActivityModule, and puts that
 * subcomponent's builder into the injector-factory map under the activity class.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule;
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupQrCodeActivityActivity.GroupQrCodeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupQrCodeActivityActivity {
  private ActivityBuilder_BindGroupQrCodeActivityActivity() {}

  /**
   * Without this map entry, an injection request for GroupQrCodeActivity finds no factory for its
   * class and fails at run time.
   */
  @Binds
  @IntoMap
  @ActivityKey(GroupQrCodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GroupQrCodeActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {GroupQrCodeActivityModule.class})
  public interface GroupQrCodeActivitySubcomponent extends AndroidInjector<GroupQrCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupQrCodeActivity> {}
  }
}
