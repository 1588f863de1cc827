/*
 * Lets ItemSearchActivity receive its fields through Dagger Android. The nested builder is entered
 * in the activity-injector map under the activity's class. On injection, the builder is seeded
 * with the activity and builds a fresh subcomponent whose bindings come from
 * ItemSearchActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.ItemSearchActivityModule;
import chat.rocket.android.chatrooms.ui.ItemSearchActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link ItemSearchActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindItemSearchActivity.ItemSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_BindItemSearchActivity {
    /**
     * Never instantiated, since Dagger only reads the abstract binding declarations.
     */
    private ActivityBuilder_BindItemSearchActivity() {}

    /**
     * Maps ItemSearchActivity.class to the builder; a second entry with the same key anywhere in
     * the graph fails at compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(ItemSearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            ItemSearchActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link ItemSearchActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            ItemSearchActivityModule.class
    })
    public interface ItemSearchActivitySubcomponent extends AndroidInjector<ItemSearchActivity> {
        // Dagger generates this builder; its create call seeds the activity instance, then builds
        // the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemSearchActivity> {}
    }
}
