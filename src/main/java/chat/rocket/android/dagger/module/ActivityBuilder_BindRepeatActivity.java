/*
 * Sets up Dagger Android injection for RepeatActivity. The nested builder is mapped under the
 * activity's class. On injection it is seeded with the activity and builds a per-activity
 * subcomponent installing both RepeatModule and RepeatFragmentProvider, so bindings from each can
 * share the activity and its scoped objects.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.repeat.di.RepeatFragmentProvider;
import chat.rocket.android.repeat.di.RepeatModule;
import chat.rocket.android.repeat.ui.RepeatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link RepeatActivity} and its fragments. */
@dagger.Module(subcomponents = ActivityBuilder_BindRepeatActivity.RepeatActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRepeatActivity {
    /**
     * Never instantiated, since the class holds only declarations.
     */
    private ActivityBuilder_BindRepeatActivity() {}

    /**
     * Binds the generated builder as RepeatActivity's injector factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RepeatActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            RepeatActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link RepeatActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            RepeatModule.class,
            RepeatFragmentProvider.class
    })
    public interface RepeatActivitySubcomponent extends AndroidInjector<RepeatActivity> {
        // Generated builder: create seeds the activity, then builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RepeatActivity> {}
    }
}
