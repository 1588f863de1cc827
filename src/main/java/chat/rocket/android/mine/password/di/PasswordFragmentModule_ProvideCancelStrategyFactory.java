/*
 * Dagger factory for the CancelStrategy binding of the password screen. Each get resolves a
 * LifecycleOwner and a Job and passes both to the module's provideCancelStrategy. provideInstance
 * does the provider calls, and proxyProvideCancelStrategy does the module call plus the null
 * check.
 */
package chat.rocket.android.mine.password.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class PasswordFragmentModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
    private final PasswordFragmentModule module;
    private final Provider<LifecycleOwner> ownerProvider;
    private final Provider<Job> jobsProvider;
    
    public PasswordFragmentModule_ProvideCancelStrategyFactory(PasswordFragmentModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.jobsProvider = jobsProvider;
    }
    
    
    /**
     * No caching, so each request builds a strategy from newly resolved inputs unless the
     * providers themselves reuse instances.
     */
    public CancelStrategy get() {
        return provideInstance(module, ownerProvider, jobsProvider);
    }
    
    public static CancelStrategy provideInstance(PasswordFragmentModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
        // The owner is resolved before the job, each exactly once per request, and both are passed
        // in that order.
        return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
    }
    
    public static PasswordFragmentModule_ProvideCancelStrategyFactory create(PasswordFragmentModule module, Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider){
        // Keeps the module and the two providers; nothing is resolved yet.
        return new PasswordFragmentModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
    }
    
    
    /**
     * A null from provideCancelStrategy is turned into a NullPointerException with the message
     * below.
     */
    public static CancelStrategy proxyProvideCancelStrategy(PasswordFragmentModule instance, LifecycleOwner owner, Job jobs) {
        return Preconditions.checkNotNull(
            instance.provideCancelStrategy(owner, jobs),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
