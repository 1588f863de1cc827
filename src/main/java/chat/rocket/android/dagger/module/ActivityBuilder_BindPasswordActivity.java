/*
 * Wires PasswordActivity into Dagger Android injection. The activity class keys a map entry
 * holding the nested builder. On injection the builder is seeded with the activity and builds a
 * per-activity subcomponent that installs PasswordFragmentProvider, whose bindings can then use
 * the activity. The activity is referred to by its qualified name rather than an import.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.mine.password.di.PasswordFragmentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module to build {@link chat.rocket.android.mine.password.ui.PasswordActivity} and its fragments.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindPasswordActivity.PasswordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPasswordActivity {
    /**
     * Never instantiated, since Dagger only reads the declarations.
     */
    private ActivityBuilder_BindPasswordActivity() {
    }

    /**
     * Publishes the builder as the injector factory for PasswordActivity.class.
     */
    @Binds
    @IntoMap
    @ActivityKey(chat.rocket.android.mine.password.ui.PasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            PasswordActivitySubcomponent.Builder builder);

    /**
     * Subcomponent to inject {@link chat.rocket.android.mine.password.ui.PasswordActivity}.
     */
    @PerActivity
    @Subcomponent(modules = {PasswordFragmentProvider.class})
    public interface PasswordActivitySubcomponent extends
            AndroidInjector<chat.rocket.android.mine.password.ui.PasswordActivity> {
        // Generated by Dagger; create seeds the activity instance, then builds.
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<chat.rocket.android.mine.password.ui.PasswordActivity> {
        }
    }
}
