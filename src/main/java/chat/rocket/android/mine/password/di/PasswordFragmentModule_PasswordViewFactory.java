/*
 * Dagger factory for the PasswordView binding: each get takes a PasswordFragment from the provider
 * and passes it to the module's passwordView method. A null result from the module is turned into
 * a NullPointerException.
 */
package chat.rocket.android.mine.password.di;

import chat.rocket.android.mine.password.presentation.PasswordView;
import chat.rocket.android.mine.password.ui.PasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordFragmentModule_PasswordViewFactory implements Factory<PasswordView> {
    private final PasswordFragmentModule module;
    private final Provider<PasswordFragment> fragProvider;
    
    public PasswordFragmentModule_PasswordViewFactory(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider) {
        this.module = module;
        this.fragProvider = fragProvider;
    }
    
    
    /**
     * The fragment lookup and module call are repeated on every call; this class keeps no result.
     */
    public PasswordView get() {
        return provideInstance(module, fragProvider);
    }
    
    public static PasswordView provideInstance(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider) {
        // The provider runs before the module method, so an exception from the provider stops the
        // chain before passwordView is reached.
        return proxyPasswordView(module, fragProvider.get());
    }
    
    public static PasswordFragmentModule_PasswordViewFactory create(PasswordFragmentModule module, Provider<PasswordFragment> fragProvider){
        // Only stores its arguments.
        return new PasswordFragmentModule_PasswordViewFactory(module, fragProvider);
    }
    
    
    /**
     * Rejects a null view with the message below, since the binding is not marked nullable.
     */
    public static PasswordView proxyPasswordView(PasswordFragmentModule instance, PasswordFragment frag) {
        return Preconditions.checkNotNull(
            instance.passwordView(frag),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
