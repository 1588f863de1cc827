/*
 * Makes VideoConferenceActivity injectable through dagger.android. It declares a @PerActivity
 * subcomponent configured by VideoConferenceModule, whose builder is keyed in the injector-factory
 * map by the activity class.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.videoconference.di.VideoConferenceModule;
import chat.rocket.android.videoconference.ui.VideoConferenceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVideoConferenceActivity.VideoConferenceActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVideoConferenceActivity {
  private ActivityBuilder_BindVideoConferenceActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(VideoConferenceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      VideoConferenceActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {VideoConferenceModule.class})
  public interface VideoConferenceActivitySubcomponent extends AndroidInjector<VideoConferenceActivity> {
    // The builder takes the activity instance being injected as its seed. This makes the activity
    // itself available as a binding inside the subcomponent built from VideoConferenceModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoConferenceActivity> {}
  }
}
