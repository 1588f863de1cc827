/*
 * Registers RelatedMessagesActivity for Dagger Android injection. Its class keys an entry in the
 * activity-injector map pointing at the nested builder. That builder is seeded with the activity
 * and builds a subcomponent from RelatedMessagesActivityModule.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build {@link RelatedMessagesActivity}. */
@dagger.Module(subcomponents = ActivityBuilder_BindRelatedMessagesActivity.RelatedMessagesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRelatedMessagesActivity {
    /**
     * Private, because Dagger uses the abstract declarations without an instance.
     */
    private ActivityBuilder_BindRelatedMessagesActivity() {}

    /**
     * Without this map entry, injecting RelatedMessagesActivity fails at runtime with no factory
     * found.
     */
    @Binds
    @IntoMap
    @ActivityKey(RelatedMessagesActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            RelatedMessagesActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link RelatedMessagesActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            RelatedMessagesActivityModule.class
    })
    public interface RelatedMessagesActivitySubcomponent extends AndroidInjector<RelatedMessagesActivity> {
        // Each create call gives a new subcomponent, so PerActivity objects belong to one activity
        // instance.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RelatedMessagesActivity> {}
    }
}
