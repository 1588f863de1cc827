/*
 * Fills the injected fields of an existing NewMainActivity rather than constructing one. The
 * constructor or create stores five providers. injectMembers then resolves each provider once and
 * assigns the result through the matching static inject method, which writes the activity's field
 * directly. Each static method can also be called on its own to set a single field, for example to
 * supply a test double.
 */
package chat.rocket.android.main.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  public NewMainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<MainPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<NewMainActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    return new NewMainActivity_MembersInjector(activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider, localRepositoryProvider, presenterProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    // Fields are set in a fixed order: the two dispatching injectors, then the repository,
    // presenter and user helper. Each get runs just before its own assignment, so if a provider
    // throws, earlier fields are already set and later ones keep their old values.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
    // Unless the MainPresenter binding is scoped, every injectMembers call may create a new
    // presenter and replace the one already in the field.
    injectPresenter(instance, presenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  /**
   * Writing the field directly requires it to be visible from this package, so the injected fields
   * of NewMainActivity cannot be private.
   */
  public static void injectActivityDispatchingAndroidInjector(NewMainActivity instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(NewMainActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectLocalRepository(NewMainActivity instance,
      LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectPresenter(NewMainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserHelper(NewMainActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
