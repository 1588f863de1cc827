/*
 * Makes MessageInfoActivity injectable through dagger.android. It declares a per-activity
 * subcomponent whose bindings come from MessageInfoFragmentProvider and places that subcomponent's
 * builder in the injector-factory map under the activity's class.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatinformation.di.MessageInfoFragmentProvider;
import chat.rocket.android.chatinformation.ui.MessageInfoActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMessageInfoActiviy.MessageInfoActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMessageInfoActiviy {
  private ActivityBuilder_BindMessageInfoActiviy() {}

  /**
   * The key is the class object, so the activity is looked up by its exact runtime class. A
   * subclass of MessageInfoActivity would need its own entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(MessageInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MessageInfoActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {MessageInfoFragmentProvider.class})
  public interface MessageInfoActivitySubcomponent extends AndroidInjector<MessageInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageInfoActivity> {}
  }
}
