/*
 * Dagger factory for the LifecycleOwner binding of the status description screen. Each get asks
 * the provider for a SetStatusDescriptionActivity and passes it to the module's
 * provideLifecycleOwner. The result then goes through a null check before being returned.
 */
package chat.rocket.android.mine.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.mine.ui.SetStatusDescriptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetStatusDescriptionActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final SetStatusDescriptionActivityModule module;
    private final Provider<SetStatusDescriptionActivity> activityProvider;
    
    public SetStatusDescriptionActivityModule_ProvideLifecycleOwnerFactory(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }
    
    
    /**
     * Nothing is cached, so each call repeats both the activity lookup and the module call.
     */
    public LifecycleOwner get() {
        return provideInstance(module, activityProvider);
    }
    
    public static LifecycleOwner provideInstance(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider) {
        // The activity is resolved from its provider before the module method runs, so a failure
        // in the provider surfaces here.
        return proxyProvideLifecycleOwner(module, activityProvider.get());
    }
    
    public static SetStatusDescriptionActivityModule_ProvideLifecycleOwnerFactory create(SetStatusDescriptionActivityModule module, Provider<SetStatusDescriptionActivity> activityProvider){
        // Only stores the module and activity provider.
        return new SetStatusDescriptionActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
    }
    
    
    /**
     * Throws a NullPointerException with the message below when provideLifecycleOwner returns
     * null, since the binding is not nullable.
     */
    public static LifecycleOwner proxyProvideLifecycleOwner(SetStatusDescriptionActivityModule instance, SetStatusDescriptionActivity activity) {
        return Preconditions.checkNotNull(
            instance.provideLifecycleOwner(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
