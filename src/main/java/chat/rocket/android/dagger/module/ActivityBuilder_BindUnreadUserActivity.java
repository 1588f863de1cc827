/*
 * Registers the injector for UnreadUserActivity, binding the subcomponent's Builder into the
 * activity-injector map by class key. Unlike its sibling modules, the subcomponent installs two
 * provider modules, UnreadUsersFragmentProvider and ReadUsersFragmentProvider.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.di.ReadUsersFragmentProvider;
import chat.rocket.android.chatroom.di.UnreadUsersFragmentProvider;
import chat.rocket.android.chatroom.ui.UnreadUserActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindUnreadUserActivity.UnreadUserActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUnreadUserActivity {
    private ActivityBuilder_BindUnreadUserActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(UnreadUserActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            UnreadUserActivitySubcomponent.Builder builder);

    /**
     * Bindings from both provider modules resolve inside this activity's subcomponent, where they
     * can reach its PerActivity objects.
     */
    @PerActivity
    @Subcomponent(modules = {UnreadUsersFragmentProvider.class, ReadUsersFragmentProvider.class})
    public interface UnreadUserActivitySubcomponent extends AndroidInjector<UnreadUserActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnreadUserActivity> {
        }
    }
}
