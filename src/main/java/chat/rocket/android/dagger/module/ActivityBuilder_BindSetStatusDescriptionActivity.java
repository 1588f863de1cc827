/*
 * Gives SetStatusDescriptionActivity a Dagger Android injector. The @Binds @IntoMap method
 * registers the nested subcomponent's Builder under the activity's class key. The subcomponent
 * installs the same SetStatusActivityModule as the SetStatusActivity subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;
import chat.rocket.android.organization.di.SetStatusActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSetStatusDescriptionActivity.SetStatusDescriptionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSetStatusDescriptionActivity {
    private ActivityBuilder_BindSetStatusDescriptionActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SetStatusDescriptionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            SetStatusDescriptionActivitySubcomponent.Builder builder);

    /**
     * Because SetStatusActivityModule is shared, changing it alters what both status activities
     * receive; each subcomponent still keeps its own PerActivity instances.
     */
    @PerActivity
    @Subcomponent(modules = {SetStatusActivityModule.class})
    public interface SetStatusDescriptionActivitySubcomponent
            extends AndroidInjector<SetStatusDescriptionActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SetStatusDescriptionActivity> {
        }
    }
}
