/*
 * Dagger factory for InviteUsersView. Each get() asks fragProvider for the InviteUsersFragment and
 * passes it to InviteUsersFragmentModule.inviteUsersView, which returns the fragment itself.
 * create builds the factory from the module and the provider. The static provideInstance and
 * proxyInviteUsersView run the same path without a factory instance.
 */
package chat.rocket.android.inviteusers.di;

import chat.rocket.android.inviteusers.presentation.InviteUsersView;
import chat.rocket.android.inviteusers.ui.InviteUsersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteUsersFragmentModule_InviteUsersViewFactory implements Factory<InviteUsersView> {
  private final InviteUsersFragmentModule module;

  private final Provider<InviteUsersFragment> fragProvider;

  public InviteUsersFragmentModule_InviteUsersViewFactory(
      InviteUsersFragmentModule module,
      Provider<InviteUsersFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public InviteUsersView get() {
    // Holds no instance, so every call asks the provider again and runs the module method anew.
    return provideInstance(module, fragProvider);
  }

  public static InviteUsersView provideInstance(
      InviteUsersFragmentModule module,
      Provider<InviteUsersFragment> fragProvider) {
    return proxyInviteUsersView(module, fragProvider.get());
  }

  public static InviteUsersFragmentModule_InviteUsersViewFactory create(
      InviteUsersFragmentModule module,
      Provider<InviteUsersFragment> fragProvider) {
    return new InviteUsersFragmentModule_InviteUsersViewFactory(module, fragProvider);
  }

  public static InviteUsersView proxyInviteUsersView(
      InviteUsersFragmentModule instance,
      InviteUsersFragment frag) {
    // A null from the module method fails here with this message, before it can reach the
    // presenter.
    return Preconditions.checkNotNull(
        instance.inviteUsersView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
