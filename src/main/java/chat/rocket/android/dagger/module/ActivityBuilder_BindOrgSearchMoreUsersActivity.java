/*
 * Registers OrgSearchMoreUsersActivity for Dagger Android injection. The nested subcomponent
 * builder is placed in the activity-injector map under the activity class. Each injection seeds it
 * with the activity and builds a fresh subcomponent that installs OrgSearchMoreUsersModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgSearchMoreUsersModule;
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgSearchMoreUsersActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgSearchMoreUsersActivity.OrgSearchMoreUsersActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgSearchMoreUsersActivity {
    /**
     * Private, since the module is used only for its abstract declarations.
     */
    private ActivityBuilder_BindOrgSearchMoreUsersActivity() {
    }

    /**
     * The map key and the injector type must name the same activity class.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgSearchMoreUsersActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgSearchMoreUsersActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgSearchMoreUsersActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgSearchMoreUsersModule.class
    })
    public interface OrgSearchMoreUsersActivitySubcomponent extends AndroidInjector<OrgSearchMoreUsersActivity> {
        // Each build gives a new subcomponent, so PerActivity objects from
        // OrgSearchMoreUsersModule are not shared across activity instances.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgSearchMoreUsersActivity> {
        }
    }
}
