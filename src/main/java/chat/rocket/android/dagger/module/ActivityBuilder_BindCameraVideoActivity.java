/*
 * Maps CameraVideoActivity to an injector built from CameraVideoActivityModule. The subcomponent's
 * builder is bound into the activity-class map that the dispatching injector reads.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.ui.video.CameraVideoActivity;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.CameraVideoActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCameraVideoActivity.CameraVideoActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCameraVideoActivity {
  /**
   * The private constructor keeps the class from being instantiated or subclassed. Dagger reads
   * only its annotations and abstract method.
   */
  private ActivityBuilder_BindCameraVideoActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CameraVideoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CameraVideoActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {CameraVideoActivityModule.class})
  public interface CameraVideoActivitySubcomponent extends AndroidInjector<CameraVideoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraVideoActivity> {}
  }
}
