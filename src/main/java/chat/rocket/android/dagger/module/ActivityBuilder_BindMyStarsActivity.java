/*
 * Registers MyStarsActivity for Dagger Android injection by mapping its class to the builder of a
 * per-activity subcomponent built with MyStarsActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.starredmessages.di.MyStarsActivityModule;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link MyStarsActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindMyStarsActivity.MyStarsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMyStarsActivity {
    /**
     * Private, as the module declares only abstract bindings.
     */
    private ActivityBuilder_BindMyStarsActivity() {
    }

    /**
     * Entry in the activity-injector map; a duplicate key for MyStarsActivity elsewhere fails the
     * build.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyStarsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            MyStarsActivitySubcomponent.Builder builder);

    /**
     * Subcomponent that injects MyStarsActivity; PerActivity bindings in its module live as long
     * as this subcomponent instance.
     */
    @PerActivity
    @Subcomponent(modules = {
            MyStarsActivityModule.class
    })
    public interface MyStarsActivitySubcomponent extends AndroidInjector<MyStarsActivity> {
        // Dagger generates the implementation, seeding the activity before building.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyStarsActivity> {
        }
    }
}
