/*
 * Gives a RedPacketRecordActivity its fragment dispatching injector, records presenter and user
 * helper, each read from a provider stored at construction. injectMembers calls get on all three
 * providers in turn and hands the results to the static inject methods, which assign them to the
 * activity's fields. Values are fetched again on each injectMembers call. Whether two activities
 * share a presenter therefore depends on how the providers were bound.
 */
package chat.rocket.android.mine.ui;

import androidx.fragment.app.Fragment;

import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.mine.presentation.RedPacketRecordsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RedPacketRecordActivity_MembersInjector implements MembersInjector<RedPacketRecordActivity> {
  /**
   * Holds the dispatcher that ends up in the activity's fragmentDispatchingAndroidInjector field;
   * injectMembers fetches it before the other two values.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<RedPacketRecordsPresenter> presenterProvider;

  private final Provider<UserHelper> userHelperProvider;

  public RedPacketRecordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RedPacketRecordsPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<RedPacketRecordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<RedPacketRecordsPresenter> presenterProvider,
      Provider<UserHelper> userHelperProvider) {
    return new RedPacketRecordActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider, userHelperProvider);
  }

  /**
   * The three fields are set in declaration order. If a provider throws, the fields set before it
   * stay assigned and the later ones are left untouched.
   */
  @Override
  public void injectMembers(RedPacketRecordActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      RedPacketRecordActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // This is a plain assignment with no null check, so a null from the provider is stored as it
    // is.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectPresenter(RedPacketRecordActivity instance,
      RedPacketRecordsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserHelper(RedPacketRecordActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
