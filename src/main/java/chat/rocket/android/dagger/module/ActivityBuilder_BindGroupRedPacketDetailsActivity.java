/*
 * Makes GroupRedPacketDetailsActivity injectable through dagger.android. Its subcomponent takes
 * its bindings from GroupRedPacketDetailsActivityModule and is scoped @PerActivity. The
 * subcomponent's builder is registered as the injector factory for that activity class.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupRedPacketDetailsActivity.GroupRedPacketDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupRedPacketDetailsActivity {
  private ActivityBuilder_BindGroupRedPacketDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(GroupRedPacketDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GroupRedPacketDetailsActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {GroupRedPacketDetailsActivityModule.class})
  public interface GroupRedPacketDetailsActivitySubcomponent extends AndroidInjector<GroupRedPacketDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupRedPacketDetailsActivity> {}
  }
}
