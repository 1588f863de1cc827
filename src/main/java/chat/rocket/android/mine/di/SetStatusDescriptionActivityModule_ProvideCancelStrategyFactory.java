/*
 * Dagger factory for the CancelStrategy binding. Each get resolves a LifecycleOwner and a Job from
 * their providers, then passes both to the module's provideCancelStrategy. The static
 * provideInstance and proxyProvideCancelStrategy methods split the steps: provider resolution
 * first, then the module call with a null check.
 */
package chat.rocket.android.mine.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class SetStatusDescriptionActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
    private final SetStatusDescriptionActivityModule module;
    private final Provider<LifecycleOwner> ownerProvider;
    private final Provider<Job> jobsProvider;
    
    public SetStatusDescriptionActivityModule_ProvideCancelStrategyFactory(SetStatusDescriptionActivityModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.jobsProvider = jobsProvider;
    }
    
    
    /**
     * A new strategy is built on each call unless the supplied providers or an outer scope reuse
     * instances.
     */
    public CancelStrategy get() {
        return provideInstance(module, ownerProvider, jobsProvider);
    }
    
    public static CancelStrategy provideInstance(SetStatusDescriptionActivityModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
        // The owner provider is called before the job provider, and each is called exactly once
        // per request.
        return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
    }
    
    public static SetStatusDescriptionActivityModule_ProvideCancelStrategyFactory create(SetStatusDescriptionActivityModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider){
        // Only keeps the module and both providers; nothing is resolved at creation time.
        return new SetStatusDescriptionActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
    }
    
    
    /**
     * If provideCancelStrategy returns null, a NullPointerException with the message below is
     * thrown instead of passing null on.
     */
    public static CancelStrategy proxyProvideCancelStrategy(SetStatusDescriptionActivityModule instance, LifecycleOwner owner, Job jobs) {
        return Preconditions.checkNotNull(
            instance.provideCancelStrategy(owner, jobs),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
