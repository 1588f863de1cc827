/*
 * Fills the fragment-injector field of an UnreadUserActivity. The constructor or create stores a
 * Provider. Each injectMembers call asks that provider for a DispatchingAndroidInjector<Fragment>
 * and passes it to the static setter, which writes the field.
 */
package chat.rocket.android.chatroom.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnreadUserActivity_MembersInjector implements MembersInjector<UnreadUserActivity> {
  /**
   * The provider is stored instead of its value, so each injectMembers call gets whatever the
   * provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public UnreadUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<UnreadUserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new UnreadUserActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(UnreadUserActivity instance) {
    injectFragmentDispatchingAndroidInjector(
        instance,
        fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * The setter is static, so callers can fill an activity without an injector instance. It assigns
   * the field from outside the class, so that field must not be private.
   */
  public static void injectFragmentDispatchingAndroidInjector(
      UnreadUserActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
