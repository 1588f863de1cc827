/*
 * Dagger factory for the ProfileView binding of ProfileFragmentModule. get takes the fragment from
 * its provider and passes it to the module's profileView, which returns the fragment itself.
 * proxyProfileView rejects a null result through Preconditions.checkNotNull with the message
 * shown, because the provides method is not marked nullable. create and the constructor only store
 * the module and the provider.
 */
package chat.rocket.android.profile.di;

import chat.rocket.android.profile.presentation.ProfileView;
import chat.rocket.android.profile.ui.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProfileViewFactory implements Factory<ProfileView> {
  private final ProfileFragmentModule module;

  private final Provider<ProfileFragment> fragProvider;

  public ProfileFragmentModule_ProfileViewFactory(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProfileView get() {
    return provideInstance(module, fragProvider);
  }

  public static ProfileView provideInstance(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragProvider) {
    return proxyProfileView(module, fragProvider.get());
  }

  public static ProfileFragmentModule_ProfileViewFactory create(
      ProfileFragmentModule module,
      Provider<ProfileFragment> fragProvider) {
    return new ProfileFragmentModule_ProfileViewFactory(module, fragProvider);
  }

  public static ProfileView proxyProfileView(ProfileFragmentModule instance, ProfileFragment frag) {
    return Preconditions.checkNotNull(
        instance.profileView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
