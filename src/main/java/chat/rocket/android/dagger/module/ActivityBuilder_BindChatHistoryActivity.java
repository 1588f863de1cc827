/*
 * Maps ChatHistoryActivity to an injector factory built from ChatHistoryModule. The dispatching
 * injector creates a subcomponent per injection and injects the activity with it.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.di.ChatHistoryModule;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatHistoryActivity.ChatHistoryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatHistoryActivity {
  private ActivityBuilder_BindChatHistoryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatHistoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChatHistoryActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {ChatHistoryModule.class})
  public interface ChatHistoryActivitySubcomponent extends AndroidInjector<ChatHistoryActivity> {
    // The builder seeds the ChatHistoryActivity instance, so ChatHistoryModule can depend on the
    // activity without providing it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatHistoryActivity> {}
  }
}
