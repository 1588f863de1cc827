/*
 * Provides the Dagger Android injector for RedPacketRecordActivity. The activity's class keys a
 * map entry holding the nested subcomponent builder. At injection time the builder is seeded with
 * the activity and builds a subcomponent from RedPacketRecordActivityModule, which is imported
 * from a different package than the activity.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.mine.ui.RedPacketRecordActivity;
import chat.rocket.android.organization.di.RedPacketRecordActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link RedPacketRecordActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindRedPacketRecordActivity.RedPacketRecordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRedPacketRecordActivity {
    /**
     * Never created, since it holds abstract bindings only.
     */
    private ActivityBuilder_BindRedPacketRecordActivity() {}

    /**
     * Registers the builder as the factory looked up for RedPacketRecordActivity.class.
     */
    @Binds
    @IntoMap
    @ActivityKey(RedPacketRecordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            RedPacketRecordActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link RedPacketRecordActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            RedPacketRecordActivityModule.class
    })
    public interface RedPacketRecordActivitySubcomponent extends AndroidInjector<RedPacketRecordActivity> {
        // Generated by Dagger: create seeds the activity, then builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedPacketRecordActivity> {}
    }
}
