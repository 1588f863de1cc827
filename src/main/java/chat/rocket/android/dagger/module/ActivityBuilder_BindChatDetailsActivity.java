/*
 * Maps ChatDetailsActivity to an injector factory. The subcomponent installs
 * ChatDetailsActivityModule, and its builder is bound under the activity's class key.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatDetailsActivity.ChatDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatDetailsActivity {
  private ActivityBuilder_BindChatDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChatDetailsActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {ChatDetailsActivityModule.class})
  public interface ChatDetailsActivitySubcomponent extends AndroidInjector<ChatDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatDetailsActivity> {}
  }
}
