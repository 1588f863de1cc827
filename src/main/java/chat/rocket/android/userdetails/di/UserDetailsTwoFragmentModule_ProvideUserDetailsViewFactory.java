/*
 * Supplies UserDetailsTwoView by handing the current UserDetailTwoFragment to
 * UserDetailsTwoFragmentModule.provideUserDetailsView. get() goes through provideInstance, which
 * resolves the fragment, and then to proxyProvideUserDetailsView, which calls the module and
 * rejects a null result. The module instance is fixed at construction, while the fragment is
 * fetched again on each call.
 */
package chat.rocket.android.userdetails.di;

import chat.rocket.android.userdetails.presentation.UserDetailsTwoView;
import chat.rocket.android.userdetails.ui.UserDetailTwoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsTwoFragmentModule_ProvideUserDetailsViewFactory implements Factory<UserDetailsTwoView> {
  private final UserDetailsTwoFragmentModule module;

  private final Provider<UserDetailTwoFragment> fragProvider;

  public UserDetailsTwoFragmentModule_ProvideUserDetailsViewFactory(
      UserDetailsTwoFragmentModule module,
      Provider<UserDetailTwoFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public UserDetailsTwoView get() {
    return provideInstance(module, fragProvider);
  }

  public static UserDetailsTwoView provideInstance(UserDetailsTwoFragmentModule module,
      Provider<UserDetailTwoFragment> fragProvider) {
    // The fragment is taken from its provider on every call, so the view always comes from
    // whatever fragment the provider currently returns.
    return proxyProvideUserDetailsView(module, fragProvider.get());
  }

  public static UserDetailsTwoFragmentModule_ProvideUserDetailsViewFactory create(
      UserDetailsTwoFragmentModule module,
      Provider<UserDetailTwoFragment> fragProvider) {
    return new UserDetailsTwoFragmentModule_ProvideUserDetailsViewFactory(module, fragProvider);
  }

  public static UserDetailsTwoView proxyProvideUserDetailsView(UserDetailsTwoFragmentModule instance,
      UserDetailTwoFragment frag) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so consumers of the binding never receive a null view.
    return Preconditions.checkNotNull(instance.provideUserDetailsView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
