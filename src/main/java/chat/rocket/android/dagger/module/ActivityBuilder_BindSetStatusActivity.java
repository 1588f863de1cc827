/*
 * Adds SetStatusActivity to the Dagger Android activity-injector map. The map entry is keyed by
 * the activity class, and its value is the Builder of the nested subcomponent. When the activity
 * is injected, its fields are filled from SetStatusActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.ui.SetStatusActivity;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.SetStatusActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSetStatusActivity.SetStatusActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSetStatusActivity {
    private ActivityBuilder_BindSetStatusActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SetStatusActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            SetStatusActivitySubcomponent.Builder builder);

    /**
     * Each built instance of this subcomponent holds its own PerActivity-scoped objects, which are
     * not shared with other activities.
     */
    @PerActivity
    @Subcomponent(modules = {SetStatusActivityModule.class})
    public interface SetStatusActivitySubcomponent
            extends AndroidInjector<SetStatusActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SetStatusActivity> {
        }
    }
}
