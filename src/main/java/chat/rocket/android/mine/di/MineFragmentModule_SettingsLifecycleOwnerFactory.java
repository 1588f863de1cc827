/*
 * Dagger factory for the LifecycleOwner binding: it gets a MineFragment from the fragment provider
 * and passes it to the module's settingsLifecycleOwner method. get delegates to the static
 * provideInstance, which resolves the fragment and then calls proxySettingsLifecycleOwner to do
 * the module call and the null check.
 */
package chat.rocket.android.mine.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.mine.ui.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_SettingsLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final MineFragmentModule module;
    private final Provider<MineFragment> fragmentProvider;
    
    public MineFragmentModule_SettingsLifecycleOwnerFactory(MineFragmentModule module, Provider<MineFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
    
    
    /**
     * The fragment is looked up on every call and nothing is cached here, so any reuse of the
     * result depends on the provider or scope wrapping this factory.
     */
    public LifecycleOwner get() {
        return provideInstance(module, fragmentProvider);
    }
    
    public static LifecycleOwner provideInstance(MineFragmentModule module, Provider<MineFragment> fragmentProvider) {
        return proxySettingsLifecycleOwner(module, fragmentProvider.get());
    }
    
    /**
     * Only stores its arguments; the fragment is not resolved until get runs.
     */
    public static MineFragmentModule_SettingsLifecycleOwnerFactory create(MineFragmentModule module, Provider<MineFragment> fragmentProvider){
        return new MineFragmentModule_SettingsLifecycleOwnerFactory(module, fragmentProvider);
    }
    
    
    public static LifecycleOwner proxySettingsLifecycleOwner(MineFragmentModule instance, MineFragment fragment) {
        // A null from the module method becomes a NullPointerException carrying the message below,
        // because the binding is not marked nullable.
        return Preconditions.checkNotNull(
            instance.settingsLifecycleOwner(fragment),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
