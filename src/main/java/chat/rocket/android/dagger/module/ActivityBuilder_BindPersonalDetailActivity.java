/*
 * Gives PersonalDetailActivity its Dagger Android injector. The nested builder is mapped under the
 * activity's class. When the activity is injected, the builder is seeded with that instance and
 * builds a subcomponent using PersonalDetailModule, whose PerActivity objects live only as long as
 * that subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.PersonalDetailModule;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link PersonalDetailActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPersonalDetailActivity {
    /**
     * Private, because no instance is needed for abstract bindings.
     */
    private ActivityBuilder_BindPersonalDetailActivity() {
    }

    /**
     * The builder is named through the outer class, which is the same type as the unqualified
     * nested name.
     */
    @Binds
    @IntoMap
    @ActivityKey(PersonalDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            ActivityBuilder_BindPersonalDetailActivity.PersonalDetailActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link PersonalDetailActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            PersonalDetailModule.class
    })
    public interface PersonalDetailActivitySubcomponent extends AndroidInjector<PersonalDetailActivity> {
        // The generated implementation seeds the activity before building.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalDetailActivity> {
        }
    }
}
