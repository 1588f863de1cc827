/*
 * Makes RedPacketDetailsActivity injectable via Dagger Android. An entry keyed by its class in the
 * activity-injector map holds the nested builder. The dispatching injector seeds that builder with
 * the activity, builds a subcomponent carrying RedPacketDetailsActivityModule, then uses it to
 * inject the activity's fields.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link RedPacketDetailsActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindRedPacketDetailsActivity.RedPacketDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRedPacketDetailsActivity {
    /**
     * Private, because Dagger needs no instance of this module.
     */
    private ActivityBuilder_BindRedPacketDetailsActivity() {}

    /**
     * A duplicate map entry for the same activity class elsewhere is rejected at compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(RedPacketDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            RedPacketDetailsActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link RedPacketDetailsActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            RedPacketDetailsActivityModule.class
    })
    public interface RedPacketDetailsActivitySubcomponent extends AndroidInjector<RedPacketDetailsActivity> {
        // The seeded activity is bound inside the subcomponent for its module to use.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedPacketDetailsActivity> {}
    }
}
