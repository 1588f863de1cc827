package chat.rocket.android.userdetails.di;

import chat.rocket.android.userdetails.presentation.UserDetailsView;
import chat.rocket.android.userdetails.ui.UserDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsFragmentModule_ProvideUserDetailsViewFactory implements Factory<UserDetailsView> {
  private final UserDetailsFragmentModule module;

  private final Provider<UserDetailsFragment> fragProvider;

  public UserDetailsFragmentModule_ProvideUserDetailsViewFactory(
      UserDetailsFragmentModule module,
      Provider<UserDetailsFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public UserDetailsView get() {
    return provideInstance(module, fragProvider);
  }

  public static UserDetailsView provideInstance(
      UserDetailsFragmentModule module,
      Provider<UserDetailsFragment> fragProvider) {
    return proxyProvideUserDetailsView(module, fragProvider.get());
  }

  public static UserDetailsFragmentModule_ProvideUserDetailsViewFactory create(
      UserDetailsFragmentModule module,
      Provider<UserDetailsFragment> fragProvider) {
    return new UserDetailsFragmentModule_ProvideUserDetailsViewFactory(module, fragProvider);
  }

  public static UserDetailsView proxyProvideUserDetailsView(
      UserDetailsFragmentModule instance,
      UserDetailsFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideUserDetailsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
