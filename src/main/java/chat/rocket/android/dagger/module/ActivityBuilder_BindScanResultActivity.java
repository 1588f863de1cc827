/*
 * Makes ScanResultActivity injectable through Dagger Android. The @Binds @IntoMap method puts the
 * nested subcomponent's Builder into the activity-injector map, keyed by ScanResultActivity.class.
 * Injecting an activity of that class therefore builds this subcomponent.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.main.ui.ScanResultActivity;
import chat.rocket.android.organization.di.ScanResultActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindScanResultActivity.ScanResultActivitySubcomponent.class)
public abstract class ActivityBuilder_BindScanResultActivity {
    private ActivityBuilder_BindScanResultActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ScanResultActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ScanResultActivitySubcomponent.Builder builder);

    /**
     * The subcomponent installs ScanResultActivityModule, and its PerActivity bindings last as
     * long as one built subcomponent.
     */
    @PerActivity
    @Subcomponent(modules = ScanResultActivityModule.class)
    public interface ScanResultActivitySubcomponent extends AndroidInjector<ScanResultActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ScanResultActivity> {
        }
    }
}
