/*
 * Supplies a LifecycleOwner for the settings screen by passing the SettingsFragment to
 * SettingsFragmentModule.settingsLifecycleOwner. get resolves the fragment from its provider on
 * each call through provideInstance. proxySettingsLifecycleOwner then turns a null return from the
 * module into a NullPointerException.
 */
package chat.rocket.android.settings.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.settings.ui.SettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragmentModule_SettingsLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final SettingsFragmentModule module;
    private final Provider<SettingsFragment> fragmentProvider;

    public SettingsFragmentModule_SettingsLifecycleOwnerFactory(SettingsFragmentModule module, Provider<SettingsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LifecycleOwner get() {
        // Nothing is cached, so every request calls the module again with the fragment the
        // provider currently returns.
        return provideInstance(this.module, this.fragmentProvider);
    }

    public static LifecycleOwner provideInstance(SettingsFragmentModule module, Provider<SettingsFragment> fragmentProvider) {
        return proxySettingsLifecycleOwner(module, fragmentProvider.get());
    }

    public static SettingsFragmentModule_SettingsLifecycleOwnerFactory create(SettingsFragmentModule module, Provider<SettingsFragment> fragmentProvider) {
        return new SettingsFragmentModule_SettingsLifecycleOwnerFactory(module, fragmentProvider);
    }

    public static LifecycleOwner proxySettingsLifecycleOwner(SettingsFragmentModule instance, SettingsFragment fragment) {
        // The module method is not marked nullable, so a null owner is treated as an error here
        // rather than passed on.
        return Preconditions.checkNotNull(instance.settingsLifecycleOwner(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
