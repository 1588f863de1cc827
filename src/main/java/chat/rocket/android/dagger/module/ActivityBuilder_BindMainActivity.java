/*
 * Sets up injection for NewMainActivity through Dagger Android. The nested builder is mapped under
 * the activity's class. When the activity is injected, the builder is seeded with it and builds a
 * subcomponent that installs MainModule plus eight provider modules, so all of their bindings
 * share the activity and its per-activity scope. Objects scoped with PerActivity are created once
 * per subcomponent instance, which means once per injected activity.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider;
import chat.rocket.android.createchannel.di.CreateChannelProvider;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.main.di.MainModule;
import chat.rocket.android.main.ui.NewMainActivity;
import chat.rocket.android.mine.di.MineFragmentProvider;
import chat.rocket.android.profile.di.ProfileFragmentProvider;
import chat.rocket.android.servers.di.ServersBottomSheetFragmentProvider;
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentProvider;
import chat.rocket.android.webview.adminpanel.di.AdminPanelWebViewFragmentProvider;
import chat.rocket.android.workspace.di.WorkspaceProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/** Module to build main {@link NewMainActivity} and its fragments. */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.NewMainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
    /**
     * Not meant to be created, since Dagger uses only the abstract declarations.
     */
    private ActivityBuilder_BindMainActivity() {}

    /**
     * Binds the generated builder as the injector factory for NewMainActivity.class in the
     * activity map.
     */
    @Binds
    @IntoMap
    @ActivityKey(NewMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            NewMainActivitySubcomponent.Builder builder);

    /** Subcomponent to inject {@link NewMainActivity}. */
    @PerActivity
    @Subcomponent(modules = {
            MainModule.class,
            ChatRoomsFragmentProvider.class,
            ServersBottomSheetFragmentProvider.class,
            SortingAndGroupingBottomSheetFragmentProvider.class,
            CreateChannelProvider.class,
            ProfileFragmentProvider.class,
            WorkspaceProvider.class,
            MineFragmentProvider.class,
            AdminPanelWebViewFragmentProvider.class
    })
    public interface NewMainActivitySubcomponent extends AndroidInjector<NewMainActivity> {
        // create(activity) calls seedInstance with the activity and then build, giving the
        // subcomponent every module listed above. Adding a module to that list is how further
        // bindings become visible to this activity's graph.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewMainActivity> {}
    }
}
