/*
 * Dagger factory for the MineView binding: each get asks the provider for a MineFragment and
 * passes it to the module's settingsView method. A null result is rejected during the module call
 * rather than handed on.
 */
package chat.rocket.android.mine.di;

import chat.rocket.android.mine.presentation.MineView;
import chat.rocket.android.mine.ui.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_SettingsViewFactory implements Factory<MineView> {
    private final MineFragmentModule module;
    private final Provider<MineFragment> fragProvider;
    
    public MineFragmentModule_SettingsViewFactory(MineFragmentModule module, Provider<MineFragment> fragProvider) {
        this.module = module;
        this.fragProvider = fragProvider;
    }
    
    
    /**
     * Makes a new provider lookup and module call every time; the result is not cached in this
     * class.
     */
    public MineView get() {
        return provideInstance(module, fragProvider);
    }
    
    public static MineView provideInstance(MineFragmentModule module, Provider<MineFragment> fragProvider) {
        return proxySettingsView(module, fragProvider.get());
    }
    
    /**
     * Construction resolves nothing, so the fragment provider may be wired before the fragment
     * exists.
     */
    public static MineFragmentModule_SettingsViewFactory create(MineFragmentModule module, Provider<MineFragment> fragProvider){
        return new MineFragmentModule_SettingsViewFactory(module, fragProvider);
    }
    
    
    /**
     * Throws a NullPointerException with the message below if settingsView returns null.
     */
    public static MineView proxySettingsView(MineFragmentModule instance, MineFragment frag) {
        return Preconditions.checkNotNull(
            instance.settingsView(frag),
            "Cannot return null from a non-@Nullable @Provides method");
    }

}
