/*
 * Supplies the Dagger Android injector for OrgSearchActivity by mapping the activity class to the
 * builder of a per-activity subcomponent that installs OrgSearchModule. The dispatching injector
 * looks the entry up, seeds the activity and injects its fields.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgSearchModule;
import chat.rocket.android.organization.ui.OrgSearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgSearchActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgSearchActivity.OrgSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgSearchActivity {
    /**
     * Private, since Dagger never needs an instance of this module.
     */
    private ActivityBuilder_BindOrgSearchActivity() {
    }

    /**
     * Registers the builder; a second binding for OrgSearchActivity.class in the same map is a
     * compile-time error.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgSearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgSearchActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgSearchActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgSearchModule.class
    })
    public interface OrgSearchActivitySubcomponent extends AndroidInjector<OrgSearchActivity> {
        // Builder whose seeded activity becomes a binding for OrgSearchModule.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgSearchActivity> {
        }
    }
}
