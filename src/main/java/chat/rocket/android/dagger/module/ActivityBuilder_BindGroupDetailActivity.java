/*
 * Makes GroupDetailActivity injectable through dagger.android. It declares a per-activity
 * subcomponent built with GroupDetailModule and enters that subcomponent's builder into the map of
 * injector factories under the activity's class.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.GroupDetailModule;
import chat.rocket.android.chatrooms.ui.GroupDetailActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupDetailActivity.GroupDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupDetailActivity {
  private ActivityBuilder_BindGroupDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(GroupDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GroupDetailActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {GroupDetailModule.class})
  public interface GroupDetailActivitySubcomponent extends AndroidInjector<GroupDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupDetailActivity> {}
  }
}
