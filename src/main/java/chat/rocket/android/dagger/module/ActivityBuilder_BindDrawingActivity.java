/*
 * Maps DrawingActivity to an injector factory. The subcomponent installs DrawModule, and its
 * builder is bound under the activity's class key.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.draw.main.di.DrawModule;
import chat.rocket.android.draw.main.ui.DrawingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDrawingActivity.DrawingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDrawingActivity {
  /**
   * The private constructor blocks instantiation. The class exists only as a module for Dagger to
   * read.
   */
  private ActivityBuilder_BindDrawingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DrawingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DrawingActivitySubcomponent.Builder builder);

  /**
   * Scoped DrawModule objects live once per drawing screen instance.
   */
  @PerActivity
  @Subcomponent(modules = {DrawModule.class})
  public interface DrawingActivitySubcomponent extends AndroidInjector<DrawingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DrawingActivity> {}
  }
}
