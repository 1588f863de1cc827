/*
 * Dagger factory for the Job binding, which takes no inputs beyond the module. get goes through
 * provideInstance to proxyProvideJob, which calls the module's provideJob and checks the result
 * for null.
 */
package chat.rocket.android.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class SetStatusDescriptionActivityModule_ProvideJobFactory implements Factory<Job> {
    private final SetStatusDescriptionActivityModule module;
    
    public SetStatusDescriptionActivityModule_ProvideJobFactory(SetStatusDescriptionActivityModule module) {
        this.module = module;
    }
    
    
    /**
     * Calls the module afresh on every request, so whether one Job is shared depends on the module
     * or scope, not on this class.
     */
    public Job get() {
        return provideInstance(module);
    }
    
    public static Job provideInstance(SetStatusDescriptionActivityModule module) {
        return proxyProvideJob(module);
    }
    
    public static SetStatusDescriptionActivityModule_ProvideJobFactory create(SetStatusDescriptionActivityModule module){
        return new SetStatusDescriptionActivityModule_ProvideJobFactory(module);
    }
    
    
    /**
     * A null from provideJob becomes a NullPointerException with the message below.
     */
    public static Job proxyProvideJob(SetStatusDescriptionActivityModule instance) {
        return Preconditions.checkNotNull(
            instance.provideJob(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
