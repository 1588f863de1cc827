/*
 * Registers RedPacketActivity for Dagger Android injection by binding the nested subcomponent
 * builder into the activity-injector map under the activity's class. Injection seeds the builder
 * with the activity and builds a subcomponent from RedPacketActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.di.RedPacketActivityModule;
import chat.rocket.android.chatroom.ui.RedPacketActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link RedPacketActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindRedPacketActivity.RedPacketActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRedPacketActivity {
    /**
     * Never instantiated, since the class holds only abstract declarations.
     */
    private ActivityBuilder_BindRedPacketActivity() {}

    /**
     * Missing this entry would make injecting RedPacketActivity throw, as no factory matches its
     * class.
     */
    @Binds
    @IntoMap
    @ActivityKey(RedPacketActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            RedPacketActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link RedPacketActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            RedPacketActivityModule.class
    })
    public interface RedPacketActivitySubcomponent extends AndroidInjector<RedPacketActivity> {
        // Each create yields a fresh subcomponent with its own PerActivity objects.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedPacketActivity> {}
    }
}
