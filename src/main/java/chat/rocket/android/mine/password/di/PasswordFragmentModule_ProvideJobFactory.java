/*
 * Dagger factory for the Job binding of the password screen. It calls the module's provideJob on
 * every get through provideInstance and proxyProvideJob, and rejects a null result.
 */
package chat.rocket.android.mine.password.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class PasswordFragmentModule_ProvideJobFactory implements Factory<Job> {
    private final PasswordFragmentModule module;
    
    public PasswordFragmentModule_ProvideJobFactory(PasswordFragmentModule module) {
        this.module = module;
    }
    
    
    /**
     * Whether the Job is shared depends on the module or an enclosing scope, since nothing is
     * stored here.
     */
    public Job get() {
        return provideInstance(module);
    }
    
    public static Job provideInstance(PasswordFragmentModule module) {
        return proxyProvideJob(module);
    }
    
    public static PasswordFragmentModule_ProvideJobFactory create(PasswordFragmentModule module){
        return new PasswordFragmentModule_ProvideJobFactory(module);
    }
    
    
    /**
     * Throws a NullPointerException with the message below if provideJob returns null.
     */
    public static Job proxyProvideJob(PasswordFragmentModule instance) {
        return Preconditions.checkNotNull(
            instance.provideJob(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
