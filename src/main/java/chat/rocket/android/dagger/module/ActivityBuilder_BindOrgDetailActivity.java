/*
 * Makes OrgDetailActivity injectable through Dagger Android. Its class keys a map entry holding
 * the nested subcomponent builder. The dispatching injector seeds that builder with the activity
 * and builds it, using OrgDetailModule, once per injection.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.OrgDetailModule;
import chat.rocket.android.organization.ui.OrgDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link OrgDetailActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindOrgDetailActivity.OrgDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOrgDetailActivity {
    /**
     * Not instantiated, since only abstract bindings live here.
     */
    private ActivityBuilder_BindOrgDetailActivity() {
    }

    /**
     * Without this entry, injecting OrgDetailActivity would find no factory and fail at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            OrgDetailActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link OrgDetailActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            OrgDetailModule.class
    })
    public interface OrgDetailActivitySubcomponent extends AndroidInjector<OrgDetailActivity> {
        // The seeded activity is available as a binding to OrgDetailModule within this
        // subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgDetailActivity> {
        }
    }
}
