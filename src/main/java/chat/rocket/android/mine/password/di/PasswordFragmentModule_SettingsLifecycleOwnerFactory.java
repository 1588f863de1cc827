/*
 * Dagger factory for the LifecycleOwner binding of the password screen. Each get asks the provider
 * for a PasswordFragment and passes it to the module's settingsLifecycleOwner. The result must be
 * non-null.
 */
package chat.rocket.android.mine.password.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.mine.password.ui.PasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordFragmentModule_SettingsLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final PasswordFragmentModule module;
    private final Provider<PasswordFragment> fragProvider;
    
    public PasswordFragmentModule_SettingsLifecycleOwnerFactory(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider) {
        this.module = module;
        this.fragProvider = fragProvider;
    }
    
    
    /**
     * Repeats the fragment lookup and module call on every request, with nothing cached here.
     */
    public LifecycleOwner get() {
        return provideInstance(module, fragProvider);
    }
    
    public static LifecycleOwner provideInstance(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider) {
        // The fragment is resolved first, and any exception from its provider stops the call
        // before the module is reached.
        return proxySettingsLifecycleOwner(module, fragProvider.get());
    }
    
    public static PasswordFragmentModule_SettingsLifecycleOwnerFactory create(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider){
        // Only stores the module and fragment provider.
        return new PasswordFragmentModule_SettingsLifecycleOwnerFactory(module, fragProvider);
    }
    
    
    /**
     * A null owner from settingsLifecycleOwner becomes a NullPointerException with the message
     * below.
     */
    public static LifecycleOwner proxySettingsLifecycleOwner(PasswordFragmentModule instance, PasswordFragment frag) {
        return Preconditions.checkNotNull(
            instance.settingsLifecycleOwner(frag),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
