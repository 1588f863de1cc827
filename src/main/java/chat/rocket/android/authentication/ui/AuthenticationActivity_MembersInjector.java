/*
 * Sets AuthenticationActivity's three @Inject fields from Dagger providers: the fragment
 * dispatching injector, the presenter and the dynamic links manager. Each injectMembers call takes
 * one value from each provider in that order and passes it to the matching static setter, which
 * writes the public backing field of the Kotlin lateinit property. The activity reads these fields
 * from onCreate onward, so this injection has to finish first. The activity arranges that by
 * injecting at the top of onCreate, before super.onCreate.
 */
package chat.rocket.android.authentication.ui;

import androidx.fragment.app.Fragment;

import chat.rocket.android.authentication.presentation.AuthenticationPresenter;
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  /**
   * Providers are held unresolved; no value is created until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthenticationPresenter> presenterProvider;

  private final Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticationPresenter> presenterProvider,
      Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.dynamicLinksManagerProvider = dynamicLinksManagerProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticationPresenter> presenterProvider,
      Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider) {
    return new AuthenticationActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        presenterProvider,
        dynamicLinksManagerProvider);
  }

  /**
   * The setters do not depend on one another, so the order only decides the order of the provider
   * calls.
   */
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // This field must be set before any hosted fragment asks the activity for its injector.
    injectFragmentDispatchingAndroidInjector(
        instance,
        fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDynamicLinksManager(instance, dynamicLinksManagerProvider.get());
  }

  /**
   * Static, so a single field can be set on its own without an injector instance.
   */
  public static void injectFragmentDispatchingAndroidInjector(
      AuthenticationActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectPresenter(
      AuthenticationActivity instance,
      AuthenticationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the object onCreate uses to read a dynamic link from the launching intent.
   */
  public static void injectDynamicLinksManager(
      AuthenticationActivity instance,
      DynamicLinksForFirebase dynamicLinksManager) {
    instance.dynamicLinksManager = dynamicLinksManager;
  }
}
