/*
 * Lets OrgSearchMoreDepartmentsActivity receive injected fields through Dagger Android. Its class
 * keys an entry in the activity-injector map that holds the nested subcomponent builder. When the
 * activity is injected, the builder is seeded with it and builds a subcomponent from
 * OrgSearchMoreDepartmentsModule, with PerActivity objects tied to that one subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgSearchMoreDepartmentsModule;
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgSearchMoreDepartmentsActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgSearchMoreDepartmentsActivity.OrgSearchMoreDepartmentsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgSearchMoreDepartmentsActivity {
    /**
     * Never instantiated, because it holds abstract bindings only.
     */
    private ActivityBuilder_BindOrgSearchMoreDepartmentsActivity() {
    }

    /**
     * Without this entry, injecting the activity would fail at runtime because no factory is found
     * for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgSearchMoreDepartmentsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgSearchMoreDepartmentsActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgSearchMoreDepartmentsActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgSearchMoreDepartmentsModule.class
    })
    public interface OrgSearchMoreDepartmentsActivitySubcomponent
            extends AndroidInjector<OrgSearchMoreDepartmentsActivity> {
        // Generated by Dagger: create calls seedInstance with the activity, then build.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgSearchMoreDepartmentsActivity> {
        }
    }
}
