/*
 * Dagger factory for the MembersView binding. get() takes the MembersFragment from its provider
 * and passes it to MembersFragmentModule.membersView, which returns the fragment itself. create
 * builds the factory, and proxyMembersView calls the module directly.
 */
package chat.rocket.android.members.di;

import chat.rocket.android.members.presentation.MembersView;
import chat.rocket.android.members.ui.MembersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembersFragmentModule_MembersViewFactory implements Factory<MembersView> {
  private final MembersFragmentModule module;

  private final Provider<MembersFragment> fragProvider;

  public MembersFragmentModule_MembersViewFactory(
      MembersFragmentModule module,
      Provider<MembersFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public MembersView get() {
    return provideInstance(module, fragProvider);
  }

  public static MembersView provideInstance(
      MembersFragmentModule module,
      Provider<MembersFragment> fragProvider) {
    return proxyMembersView(module, fragProvider.get());
  }

  public static MembersFragmentModule_MembersViewFactory create(
      MembersFragmentModule module,
      Provider<MembersFragment> fragProvider) {
    return new MembersFragmentModule_MembersViewFactory(module, fragProvider);
  }

  public static MembersView proxyMembersView(MembersFragmentModule instance, MembersFragment frag) {
    return Preconditions.checkNotNull(
        instance.membersView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
