/*
 * Fills five fields of a ChatRoomActivity under Dagger's MembersInjector contract: a Fragment
 * injector, the current-server interactor, a navigator, a connection manager factory and a user
 * helper. The constructor or create stores one Provider per field. injectMembers then calls get on
 * each provider once, in the order listed, and passes each result to a static setter that assigns
 * the activity field directly. The only state is the five final providers, so one injector can
 * fill any number of activities.
 */
package chat.rocket.android.chatroom.ui;

import androidx.fragment.app.Fragment;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  /**
   * In dagger.android, a DispatchingAndroidInjector<Fragment> sends each injection request for a
   * Fragment to the injector bound for that Fragment's class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  private final Provider<ConnectionManagerFactory> managerFactoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  public ChatRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ChatRoomNavigator> navigatorProvider,
      Provider<ConnectionManagerFactory> managerFactoryProvider,
      Provider<UserHelper> userHelperProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.managerFactoryProvider = managerFactoryProvider;
    this.userHelperProvider = userHelperProvider;
  }

  /**
   * Static factory that does exactly what the constructor does; the parameter order is the same,
   * and callers may use either.
   */
  public static MembersInjector<ChatRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ChatRoomNavigator> navigatorProvider,
      Provider<ConnectionManagerFactory> managerFactoryProvider,
      Provider<UserHelper> userHelperProvider) {
    return new ChatRoomActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider,
        serverInteractorProvider,
        navigatorProvider,
        managerFactoryProvider,
        userHelperProvider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // Fields are filled top to bottom. If one provider's get throws, the fields after it keep
    // their earlier values; for example, a failure in serverInteractorProvider leaves navigator,
    // managerFactory and userHelper untouched.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectServerInteractor(instance, serverInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectManagerFactory(instance, managerFactoryProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  /**
   * Each static setter writes a field of ChatRoomActivity directly, so these fields cannot be made
   * private without breaking this class. The setters also let a caller set a single field without
   * a Provider.
   */
  public static void injectFragmentDispatchingAndroidInjector(ChatRoomActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectServerInteractor(ChatRoomActivity instance,
      GetCurrentServerInteractor serverInteractor) {
    instance.serverInteractor = serverInteractor;
  }

  public static void injectNavigator(ChatRoomActivity instance, ChatRoomNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectManagerFactory(ChatRoomActivity instance,
      ConnectionManagerFactory managerFactory) {
    instance.managerFactory = managerFactory;
  }

  public static void injectUserHelper(ChatRoomActivity instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
