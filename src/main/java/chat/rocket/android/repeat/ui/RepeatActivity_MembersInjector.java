/*
 * Sets RepeatActivity's fragmentDispatchingAndroidInjector field from a single provider, so that
 * the activity holds the DispatchingAndroidInjector used to inject its Fragment instances.
 * injectMembers resolves the provider and assigns the field through a static helper that can also
 * take a ready value.
 */
package chat.rocket.android.repeat.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RepeatActivity_MembersInjector implements MembersInjector<RepeatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public RepeatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<RepeatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new RepeatActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  /**
   * Fetches the injector from the provider on every call and replaces any value the field already
   * held.
   */
  @Override
  public void injectMembers(RepeatActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the field directly with no null check; the field must be visible to this class, which
   * is in the same package.
   */
  public static void injectFragmentDispatchingAndroidInjector(RepeatActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
