/*
 * Connects OrgMyGroupActivity to Dagger Android. The activity-injector map gets an entry under its
 * class pointing at the nested builder. That builder is seeded with the activity and builds a
 * per-activity subcomponent carrying OrgMyGroupModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgMyGroupModule;
import chat.rocket.android.organization.ui.OrgMyGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgMyGroupActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgMyGroupActivity.OrgMyGroupActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgMyGroupActivity {
    /**
     * Private, because Dagger reads the abstract declarations without an instance.
     */
    private ActivityBuilder_BindOrgMyGroupActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(OrgMyGroupActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgMyGroupActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgMyGroupActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgMyGroupModule.class
    })
    public interface OrgMyGroupActivitySubcomponent extends AndroidInjector<OrgMyGroupActivity> {
        // Each create call starts a fresh subcomponent, so PerActivity objects are not shared
        // between activity instances.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgMyGroupActivity> {
        }
    }
}
