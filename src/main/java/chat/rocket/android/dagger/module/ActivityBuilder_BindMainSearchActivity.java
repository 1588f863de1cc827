/*
 * Provides the Dagger Android injector for MainSearchActivity. A map entry keyed by the activity
 * class points at the nested subcomponent builder. The dispatching injector seeds that builder
 * with the activity before building a subcomponent from MainSearchActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.MainSearchActivityModule;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link MainSearchActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindMainSearchActivity.MainSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainSearchActivity {
    /**
     * Never instantiated, because the module holds only abstract bindings.
     */
    private ActivityBuilder_BindMainSearchActivity() {}

    /**
     * The key class must match the subcomponent's injected type, since the factory found under it
     * is used on that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainSearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            MainSearchActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link MainSearchActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            MainSearchActivityModule.class
    })
    public interface MainSearchActivitySubcomponent extends AndroidInjector<MainSearchActivity> {
        // Generated builder; each create call yields a new per-activity subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainSearchActivity> {}
    }
}
