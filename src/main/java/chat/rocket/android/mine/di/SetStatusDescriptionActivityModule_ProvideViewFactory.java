/*
 * Dagger factory for the SetStatusDescriptionContract.View binding. Each get obtains a
 * SetStatusDescriptionActivity from the provider and hands it to the module's provideView. A null
 * result is rejected with a NullPointerException rather than handed to whatever depends on the
 * view.
 */
package chat.rocket.android.mine.di;

import chat.rocket.android.mine.presentation.SetStatusDescriptionContract;
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetStatusDescriptionActivityModule_ProvideViewFactory implements Factory<SetStatusDescriptionContract.View> {
    private final SetStatusDescriptionActivityModule module;
    private final Provider<SetStatusDescriptionActivity> activityProvider;
    
    public SetStatusDescriptionActivityModule_ProvideViewFactory(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }
    
    
    /**
     * Delegates to the static path, so the instance and static entry points behave the same.
     */
    public SetStatusDescriptionContract.View get() {
        return provideInstance(module, activityProvider);
    }
    
    public static SetStatusDescriptionContract.View provideInstance(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider) {
        // The provider is called once per request and its activity goes straight into the module
        // call.
        return proxyProvideView(module, activityProvider.get());
    }
    
    public static SetStatusDescriptionActivityModule_ProvideViewFactory create(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider){
        // Creation only stores references; the activity is not needed until get runs.
        return new SetStatusDescriptionActivityModule_ProvideViewFactory(module, activityProvider);
    }
    
    
    /**
     * The message below is what a caller sees if provideView returns null.
     */
    public static SetStatusDescriptionContract.View proxyProvideView(SetStatusDescriptionActivityModule instance, SetStatusDescriptionActivity activity) {
        return Preconditions.checkNotNull(
            instance.provideView(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
