/*
 * Registers OrgPersonalDetailActivity with Dagger Android. The nested subcomponent builder is
 * stored in the activity-injector map under the activity's class. On injection it is seeded with
 * that activity and builds a subcomponent whose bindings come from OrgPersonalDetailModule and
 * whose PerActivity objects last as long as it does.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgPersonalDetailModule;
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgPersonalDetailActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgPersonalDetailActivity.OrgPersonalDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgPersonalDetailActivity {
    /**
     * No instances are made, since the module only declares bindings.
     */
    private ActivityBuilder_BindOrgPersonalDetailActivity() {
    }

    /**
     * Map key and subcomponent type both name OrgPersonalDetailActivity, which the dispatching
     * lookup relies on.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgPersonalDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgPersonalDetailActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgPersonalDetailActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgPersonalDetailModule.class
    })
    public interface OrgPersonalDetailActivitySubcomponent extends AndroidInjector<OrgPersonalDetailActivity> {
        // Generated by Dagger; create seeds the activity, then builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgPersonalDetailActivity> {
        }
    }
}
