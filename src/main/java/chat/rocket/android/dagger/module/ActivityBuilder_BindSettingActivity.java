/*
 * Registers the injector for SettingActivity. The nested subcomponent's Builder goes into the
 * activity-injector map under SettingActivity.class. Injection then resolves fields from
 * SettingActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.ui.SettingActivity;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.organization.di.SettingActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingActivity {
    private ActivityBuilder_BindSettingActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingActivitySubcomponent.Builder builder);

    /**
     * PerActivity scope ties objects from SettingActivityModule to one subcomponent instance, and
     * so to one activity.
     */
    @PerActivity
    @Subcomponent(modules = {SettingActivityModule.class})
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
