/*
 * Wires LanguageSwitchActivity into Dagger Android injection. The builder of the nested
 * subcomponent is published in the multibound map keyed by activity class. The dispatching
 * injector uses it to create one per-activity subcomponent, with bindings from
 * LanguageSwitchActivityModule, for each activity it injects.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.LanguageSwitchActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link LanguageSwitchActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindLanguageSwitchActivity.LanguageSwitchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLanguageSwitchActivity {
    /**
     * Private so no instance exists, because the module exposes only abstract bindings.
     */
    private ActivityBuilder_BindLanguageSwitchActivity() {
    }

    /**
     * Multibinding entry: without it, injecting LanguageSwitchActivity finds no factory and the
     * dispatching injector throws.
     */
    @Binds
    @IntoMap
    @ActivityKey(LanguageSwitchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            LanguageSwitchActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link chat.rocket.android.chatrooms.ui.LanguageSwitchActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {
            LanguageSwitchActivityModule.class
    })
    public interface LanguageSwitchActivitySubcomponent extends AndroidInjector<LanguageSwitchActivity> {
        // Generated by Dagger; the activity passed to create becomes a binding inside the
        // subcomponent, so its module can depend on it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LanguageSwitchActivity> {
        }
    }
}
